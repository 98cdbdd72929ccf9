/*
 * A touchable AndEngine sprite that the editor scene selects on touch-down. It can keep a separate
 * shadow sprite at a fixed offset, and it can show a source bitmap through a redrawable texture
 * layer. The bitmap constructor backs a canvas source, sized to the bitmap, with a texture atlas
 * and attaches a child sprite that draws it. renderTo then repaints that canvas through a Color2.
 * Every constructor passes the new sprite to Game.detachEntity.
 */
package com.talvovex.clipping;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.talvovex.entity.CanvasBitmapSource;
import com.talvovex.game.editor.EditorScene;
import com.talvovex.tint.Color2;
import com.talvovex.util.Game;
import com.talvovex.view.SpriteFactory;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ClippedSprite extends Sprite {

	public int toolIndex = -1;
	private EditorScene touchHandler;
	private Bitmap sourceBitmap;
	private CanvasBitmapSource bitmapSource;
	private Sprite bitmapLayer;
	private Sprite shadowSprite;

	/**
	 * Offset added by every position setter: a sprite at (100, 50) puts its shadow at (96, 53).
	 */
	private static final float SHADOW_X = -4;
	private static final float SHADOW_Y = 3;

	public ClippedSprite(EditorScene touchHandler, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pManager);
		this.touchHandler = touchHandler;
		Game.detachEntity(this);
	}

	public ClippedSprite(EditorScene touchHandler, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pManager) {
		super(pX, pY, pTextureRegion, pManager);
		this.touchHandler = touchHandler;
		Game.detachEntity(this);
	}

	public ClippedSprite(EditorScene touchHandler, Bitmap sourceBitmap, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pManager) {
		super(pX, pY, pTextureRegion, pManager);
		this.touchHandler = touchHandler;
		Game.detachEntity(this);

		// With a null bitmap there is no layer, and renderTo does nothing.
		if (sourceBitmap != null) {
			this.sourceBitmap = sourceBitmap;

			bitmapSource = new CanvasBitmapSource(
				this.sourceBitmap.getWidth(), 
				this.sourceBitmap.getHeight()
			);

			BitmapTextureAtlas buffer = new BitmapTextureAtlas(
				Game.activity.getTextureManager(), 
				this.sourceBitmap.getWidth(), 
				this.sourceBitmap.getHeight(),
				TextureOptions.BILINEAR_PREMULTIPLYALPHA
			);
			// The atlas matches the bitmap size, so the source fills it from the origin; it is
			// loaded once here.
			buffer.addTextureAtlasSource(bitmapSource, 0, 0);
			buffer.load();

			bitmapLayer = SpriteFactory.newSprite(0, 0, TextureRegionFactory
				.extractFromTexture(buffer));
			attachChild(bitmapLayer);
		}
	}

	public void refreshTexture() {
		onUpdateTextureCoordinates();
	}

	public void renderTo(Color2 color) {
		if (bitmapLayer != null) {
			// Clearing first stops earlier renders from showing through. Flagging the texture
			// makes the redrawn canvas get uploaded again.
			bitmapSource.getCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			color.draw(bitmapSource.getCanvas(), sourceBitmap);
			bitmapLayer.getTextureRegion().getTexture().setUpdateOnHardwareNeeded(true);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only touch-down selects the tile, yet every touch is reported as handled.
		if(pSceneTouchEvent.isActionDown())
			touchHandler.selectTile(this);
		return true;
	}

	public void setShadow(Sprite shadowSprite) {
		this.shadowSprite = shadowSprite;
		// Re-applying the current position puts a new shadow at the offset at once, rather than on
		// the next move.
		setPosition(getX(), getY());
	}

	@Override
	public void setPosition(float pX, float pY) {
		// Each setter also moves the shadow, so the offset holds whichever setter is used.
		super.setPosition(pX, pY);
		if(shadowSprite != null)
			shadowSprite.setPosition(pX + SHADOW_X, pY + SHADOW_Y);
	}

	@Override
	public void setX(float pX) {
		super.setX(pX);
		if(shadowSprite != null)
			shadowSprite.setX(pX + SHADOW_X);
	}

	@Override
	public void setY(float pY) {
		super.setY(pY);
		if(shadowSprite != null)
			shadowSprite.setY(pY + SHADOW_Y);
	}
	
}
