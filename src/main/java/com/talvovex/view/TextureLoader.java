/*
 * Static helpers that turn bitmaps and asset files into loaded AndEngine texture regions. init
 * must be called first, because every helper reads the engine or context from static fields. The
 * helpers that create a texture size it to its source and load it at once, using bilinear
 * filtering and premultiplied alpha. Checked failures are rethrown as RuntimeException holding
 * only the original exception's text.
 */
package com.talvovex.view;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import com.talvovex.entity.WrappedBitmapSource;

public final class TextureLoader {

	protected static Engine engine;
	protected static Context context;

	public static ITextureRegion createTextureRegion(Bitmap pBitmap) {
		try {
			WrappedBitmapSource source = new WrappedBitmapSource(pBitmap);
			// The atlas is exactly the bitmap's size and the source sits at the origin, so
			// extracting the whole texture gives a region that covers just the bitmap.
			BitmapTextureAtlas texture = new BitmapTextureAtlas(
					engine.getTextureManager(), pBitmap.getWidth(),
					pBitmap.getHeight(),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			texture.addTextureAtlasSource(source, 0, 0);
			texture.load();
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static ITextureRegion loadTextureRegion(String textureName) {
		try {
			BitmapTexture texture = new BitmapTexture(engine.getTextureManager(),
					new AssetBitmapSource(textureName),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			texture.load();
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static ITextureRegion createSubRegion(ITexture texture, float pX,
			float pY, float pTextureWidth, float pTextureHeight) {
		// Loads nothing. The region points at a rectangle of an existing texture, given in texture
		// pixels.
		return new TextureRegion(texture, pX, pY, pTextureWidth, pTextureHeight);
	}
	
	public static ITextureRegion loadAtlasRegion(BitmapTextureAtlas texture, String textureName) {
		// Drops the atlas's earlier sources, so it holds only the new asset, placed at the origin.
		texture.clearTextureAtlasSources();
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, textureName, 0, 0);
		// reload the atlas so the new source is uploaded
		texture.unload();
		texture.load();
		return region;
	}

	public static TiledTextureRegion loadTiledRegion(String textureName,
			int width, int height) {
		BitmapTexture texture = null;
		try {
			texture = new BitmapTexture(engine.getTextureManager(),
					new AssetBitmapSource(textureName),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		texture.load();
		// width and height are tile counts, not pixels. For example, a 64x64 image with 2 and 2
		// gives four 32x32 tiles.
		return TiledTextureRegion.create(texture, 0, 0, texture.getWidth(),
				texture.getHeight(), width, height);
	}

	public static void init(Engine engine, Context context) {
		TextureLoader.engine = engine;
		TextureLoader.context = context;
	}

	public static ITextureRegion[] loadTextureRegions(
			String textureNamePrefix, int count) {
		// Names are built as prefix + index + ".png": a prefix of gfx/tools/tool with count 3
		// loads tool0.png to tool2.png. A count of 0 gives an empty array.
		ITextureRegion[] result = new ITextureRegion[count];
		for (int i = 0; i < count; i++) {
			result[i] = TextureLoader
					.loadTextureRegion(textureNamePrefix + i + ".png");
		}
		return result;
	}

	public static TiledTextureRegion[] loadTiledRegions(
			String textureNamePrefix, int width, int height, int count) {
		// Same naming scheme as loadTextureRegions, and each file is cut into the same grid.
		TiledTextureRegion[] result = new TiledTextureRegion[count];
		for (int i = 0; i < count; i++) {
			result[i] = TextureLoader.loadTiledRegion(textureNamePrefix + i
					+ ".png", width, height);
		}
		return result;
	}
}
