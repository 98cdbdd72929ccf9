/*
 * Drawable layer: a bitmap canvas loaded as a texture of the same size and shown through a
 * DitheredSprite at its origin. Callers draw on getCanvas and then call refreshTexture, which
 * marks the atlas for re-upload so the sprite shows the new pixels. clearCanvas does both steps
 * for a full wipe.
 */
package com.talvovex.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.talvovex.util.Game;
import com.talvovex.view.SpriteFactory;
import com.talvovex.view.TextureLoader;

public class CanvasLayer extends Entity {

	protected DitheredSprite displaySprite;
	protected CanvasBitmapSource source;
	protected BitmapTextureAtlas textureAtlas;
	protected ITextureRegion textureRegion;

	public CanvasLayer(int width, int height, VertexBufferObjectManager manager) {
		// The delegated constructor builds the canvas and texture first, so textureRegion exists
		// when the display sprite is made from it.
		this(width, height, manager, true);
		displaySprite = SpriteFactory.newDitheredSprite(0, 0, textureRegion);
		this.attachChild(displaySprite);
	}

	/**
	 * Creates no display sprite, so displaySprite stays null unless a subclass sets it, and
	 * setAlpha dereferences it. Game.activity must already be set.
	 */
	protected CanvasLayer(int width, int height, VertexBufferObjectManager manager, boolean nodisplay) {
		source = new CanvasBitmapSource(width, height);
		textureAtlas = new BitmapTextureAtlas(Game.activity.getTextureManager(), width, height,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureAtlas.addTextureAtlasSource(source, 0, 0);
        Game.activity.getTextureManager().loadTexture(textureAtlas);
		textureRegion = TextureLoader.createSubRegion(textureAtlas, 0, 0, textureAtlas.getWidth(), textureAtlas.getHeight());
	}

	public void clearCanvas() {
		// CLEAR mode sets every pixel to fully transparent, whatever colour is given.
		source.getCanvas().drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		textureAtlas.setUpdateOnHardwareNeeded(true);
	}

	public Canvas getCanvas() {
		return source.getCanvas();
	}

	public void refreshTexture() {
		textureAtlas.setUpdateOnHardwareNeeded(true);
	}

	public DitheredSprite getSprite() {
		return displaySprite;
	}

	public float getTextureWidth() {
		return source.getTextureWidth();
	}

	public float getTextureHeight() {
		return source.getTextureHeight();
	}
	
	public Bitmap getBitmap() {
		return source.getBitmap();
	}
	
	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		displaySprite.setAlpha(pAlpha);
	}

}
