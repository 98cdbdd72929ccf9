/*
 * Static factory for AndEngine shapes, sprites and text that all share one
 * VertexBufferObjectManager, each passed through Game.setNormalBlend before it is returned.
 * setBufferManager must fill the manager before any factory call; until then every constructor
 * here receives null. Most types come in two overloads: one with an explicit width and height, and
 * one that takes its size from the texture region.
 */
package com.talvovex.view;

import com.talvovex.util.Game;
import com.talvovex.entity.DitheredSprite;
import com.talvovex.entity.HighlightSprite;
import com.talvovex.entity.TiledTouchSprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteFactory {
	/**
	 * Shared by every object built here and handed to other classes through getBufferManager, as
	 * ToolController does for its layers.
	 */
	private static VertexBufferObjectManager bufferManager;

	public static Rectangle newRectangle(float pX, float pY, float width,
			float height) {
		Rectangle rect = new Rectangle(pX, pY, width, height, bufferManager);
		Game.setNormalBlend(rect);
		return rect;
	}

	public static AnimatedSprite newAnimatedSprite(float pX, float pY,
			float width, float height, TiledTextureRegion pTiledTextureRegion) {
		// The given width and height override the tile size of the region.
		AnimatedSprite sprite = new AnimatedSprite(pX, pY, width, height,
				pTiledTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}
	
	public static AnimatedSprite newAnimatedSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		// Size comes from the region's tile dimensions.
		AnimatedSprite sprite = new AnimatedSprite(pX, pY,
				pTiledTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static Sprite newSprite(float pX, float pY, float width,
			float height, ITextureRegion textureRegion) {
		// Stretches the region to the given width and height.
		Sprite sprite = new Sprite(pX, pY, width, height, textureRegion,
				bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static Sprite newSprite(float pX, float pY,
			ITextureRegion textureRegion) {
		// Drawn at the region's own pixel size.
		Sprite sprite = new Sprite(pX, pY, textureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static Text newText(float pX, float pY, Font pFont, String pText,
			int capacity) {
		// capacity fixes how many characters this text can ever hold, so it must cover the longest
		// string set on it later.
		Text text = new Text(pX, pY, pFont, pText, capacity, bufferManager);
		Game.setNormalBlend(text);
		return text;
	}

	public static VertexBufferObjectManager getBufferManager() {
		return bufferManager;
	}

	/**
	 * Must run before any factory method. Objects created earlier keep the manager they were built
	 * with.
	 */
	public static void setBufferManager(
			VertexBufferObjectManager bufferManager) {
		SpriteFactory.bufferManager = bufferManager;
	}

	public static DitheredSprite newDitheredSprite(float pX, float pY, float width, float height,
			ITextureRegion textureRegion) {
		// Same blend setup as a plain sprite, with the explicit size.
		DitheredSprite sprite = new DitheredSprite(pX, pY, width, height, textureRegion,
				bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static DitheredSprite newDitheredSprite(float pX, float pY,
			ITextureRegion textureRegion) {
		// Sized from the region, like newSprite's short overload.
		DitheredSprite sprite = new DitheredSprite(pX, pY, textureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static Rectangle newHiddenRectangle(float pX, float pY, float width,
			float height) {
		// Built through newRectangle so it gets the same blend setup; only its visibility differs.
		Rectangle rect = newRectangle(pX, pY, width, height);
		rect.setVisible(false);
		return rect;
	}

	public static TiledSprite newTiledSprite(float pX, float pY, float width,
			float height, TiledTextureRegion pTiledTextureRegion) {
		// The given size overrides the tile size of the region.
		TiledSprite sprite = new TiledSprite(pX, pY,
				width, height,
				pTiledTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static TiledSprite newTiledSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		TiledSprite sprite = new TiledSprite(pX, pY,
				pTiledTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}
	
	/**
	 * Panels are HighlightSprite instances, with the given size overriding the region's.
	 */
	public static HighlightSprite newPanel(float pX, float pY, float width, float height,
			ITextureRegion textureRegion) {
		HighlightSprite sprite = new HighlightSprite(pX, pY, width, height, textureRegion,
				bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static HighlightSprite newPanel(float pX, float pY,
			ITextureRegion textureRegion) {
		HighlightSprite sprite = new HighlightSprite(pX, pY, textureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static TiledTouchSprite newTiledPanel(float pX, float pY, float width, float height,
			TiledTextureRegion pTextureRegion) {
		// Tiled panels use TiledTouchSprite, with the given size overriding the tile size.
		TiledTouchSprite sprite = new TiledTouchSprite(pX, pY, width, height, pTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}

	public static TiledTouchSprite newTiledPanel(float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		TiledTouchSprite sprite = new TiledTouchSprite(pX, pY, pTextureRegion, bufferManager);
		Game.setNormalBlend(sprite);
		return sprite;
	}
}
