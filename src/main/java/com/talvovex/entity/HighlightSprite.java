/*
 * Sprite that reports a touch-down to its listener when it is visible and enabled, plays the click
 * sound, and can flash darker and fade back. onAreaTouched always returns true, so even ignored
 * touches, including move and up events, are consumed.
 */
package com.talvovex.entity;

import com.talvovex.util.SoundHelper;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineIn;

public class HighlightSprite extends Sprite {

	private static final float NORMAL_TINT = 1.0f;
	/**
	 * The fade starts each RGB channel at 60% and eases it to 100% over one second.
	 */
	private static final float HIGHLIGHT_TINT = 0.6f;
	
	private ColorModifier highlightModifier;
	private TouchListener touchListener = null;
	private boolean touchEnabled = true;
	/**
	 * Public tag, -1 until a caller assigns one; nothing in this class reads it.
	 */
	public int index = -1;
	private boolean highlightOnTouch = false;
	
	public HighlightSprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public HighlightSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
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
	
	public void setHighlightOnTouch(boolean pHighlightOnTouch) {
		this.highlightOnTouch = pHighlightOnTouch;
	}

	public boolean isHighlightOnTouch() {
		return highlightOnTouch;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the down event counts as a tap, and the listener runs before the sound and the
		// highlight.
		if (pSceneTouchEvent.isActionDown() && isVisible()) {
			if (touchListener != null && touchEnabled) {
				touchListener.onTap(this, pTouchAreaLocalX, pTouchAreaLocalY);
				SoundHelper.playSound(SoundHelper.clickSound);
				if (highlightOnTouch) {
					// Removing the previous fade first means a quick second tap restarts it,
					// rather than leaving two modifiers setting the colour at once.
					unregisterEntityModifier(highlightModifier);
					// Start darkened and fade back to the normal colour
					highlightModifier = new ColorModifier(1.0f, HIGHLIGHT_TINT, NORMAL_TINT, HIGHLIGHT_TINT, NORMAL_TINT,
							HIGHLIGHT_TINT, NORMAL_TINT, EaseSineIn.getInstance());
					registerEntityModifier(highlightModifier);
				}
			}
		}
	    return true;
	}
	
	public interface TouchListener {
		void onTap(HighlightSprite pSprite, float pX, float pY);		
	}
	
}
