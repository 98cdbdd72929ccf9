// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks at a fixed frame step on the main looper while running: queued runnables, then the scene.
 */
public class Engine {
	private static final long STEP_MS = 16;

	private final EngineOptions mEngineOptions;
	private final ReentrantLock mEngineLock = new ReentrantLock();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager;
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	/**
	 * Ticks run on the main looper here, not on a separate update thread as in AndEngine, so tests
	 * move the engine on by idling that looper.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Always passes a fixed 16 ms, whereas AndEngine's update thread passes the real time
			// elapsed since the last frame.
			onUpdate(STEP_MS / 1000f);
			if (mRunning) {
				mHandler.postDelayed(this, STEP_MS);
			}
		}
	};
	private boolean mRunning;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mTick, STEP_MS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
		mRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Takes a touch in the view's pixels, converted to the camera's rectangle.
	 */
	public boolean onTouchEvent(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
		if (mScene == null) {
			return false;
		}
		Camera camera = mEngineOptions.getCamera();
		float scaleX = pViewWidth > 0 ? camera.getWidth() / pViewWidth : 1;
		float scaleY = pViewHeight > 0 ? camera.getHeight() / pViewHeight : 1;
		TouchEvent event = new TouchEvent(pEvent.getActionMasked(),
				camera.getXMin() + pEvent.getX() * scaleX,
				camera.getYMin() + pEvent.getY() * scaleY, pEvent);
		mScene.onSceneTouchEvent(event);
		return true;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	/** Nothing registers update handlers on the engine itself, so there is nothing to clear. */
	public void clearUpdateHandlers() {
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public ReentrantLock getEngineLock() {
		return mEngineLock;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
