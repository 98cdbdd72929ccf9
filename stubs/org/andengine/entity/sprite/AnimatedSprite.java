// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tiled sprite that steps through its tiles on the engine's tick.
 */
public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private long mFrameDurationMs;
	private int mLoopsLeft;
	private float mSecondsInFrame;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Shows each tile for pFrameDurationEach milliseconds from the first to the last, then runs
	 * pLoopCount more times (a negative count: for ever) and stops on the last tile.
	 */
	public void animate(long pFrameDurationEach, int pLoopCount) {
		mFrameDurationMs = pFrameDurationEach;
		mLoopsLeft = pLoopCount;
		mSecondsInFrame = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		float frameSeconds = mFrameDurationMs / 1000f;
		mSecondsInFrame += pSecondsElapsed;
		while (mAnimationRunning && mSecondsInFrame >= frameSeconds) {
			mSecondsInFrame -= frameSeconds;
			int next = getCurrentTileIndex() + 1;
			if (next < getTileCount()) {
				setCurrentTileIndex(next);
			} else if (mLoopsLeft == 0) {
				mAnimationRunning = false;
			} else {
				if (mLoopsLeft > 0) {
					mLoopsLeft--;
				}
				setCurrentTileIndex(0);
			}
		}
	}
}
