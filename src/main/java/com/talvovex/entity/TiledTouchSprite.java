/*
 * Tiled sprite that passes each touch-down to an optional listener, with the touch position in
 * local coordinates, unless touch is disabled. It has no visibility check, sound or highlight, and
 * it always returns true, so every touch on it is consumed.
 */
package com.talvovex.entity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledTouchSprite extends TiledSprite {
	
	private TouchListener touchListener = null;
	/**
	 * Defaults to true, so a listener fires as soon as it is set.
	 */
	private boolean touchEnabled = true;
	
	public TiledTouchSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public TiledTouchSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setTouchListener(TouchListener pListener) {
		this.touchListener = pListener;		
	}
	
	public void setTouchEnabled(boolean pTouchEnabled) {
		this.touchEnabled = pTouchEnabled;
	}
	
	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Move and up events reach no listener.
		if (pSceneTouchEvent.isActionDown()) {
			if (touchListener != null && touchEnabled) {
				touchListener.onTap(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
	    return true;
	}
	
	public interface TouchListener {
		void onTap(TiledTouchSprite pSprite, float pX, float pY);		
	}
	
}
