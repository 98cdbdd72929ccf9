// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * Reads the asset, places it in the atlas at the given place and returns a region of its size.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		// The path is opened exactly as given; AndEngine prefixes the factory's asset base path,
		// which this stub lacks.
		AssetSource source = new AssetSource(pContext, pAssetPath);
		pBitmapTextureAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY,
				source.getTextureWidth(), source.getTextureHeight());
	}

	private static class AssetSource extends BaseTextureAtlasSource implements
			IBitmapTextureAtlasSource {
		private final Context mContext;
		private final String mAssetPath;

		AssetSource(Context pContext, String pAssetPath) {
			this(pContext, pAssetPath, decodeBounds(pContext, pAssetPath));
		}

		private AssetSource(Context pContext, String pAssetPath, BitmapFactory.Options pBounds) {
			super(0, 0, pBounds.outWidth, pBounds.outHeight);
			mContext = pContext;
			mAssetPath = pAssetPath;
		}

		private static BitmapFactory.Options decodeBounds(Context pContext, String pAssetPath) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = pContext.getAssets().open(pAssetPath)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				// An unreadable asset throws here; AndEngine logs the failure and still returns a
				// region built from whatever size decoding reported.
				throw new IllegalArgumentException("Cannot read asset " + pAssetPath, e);
			}
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				throw new IllegalArgumentException("Not an image: " + pAssetPath);
			}
			return options;
		}

		@Override
		public IBitmapTextureAtlasSource deepCopy() {
			return new AssetSource(mContext, mAssetPath);
		}

		@Override
		public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = pBitmapConfig;
			try (InputStream in = mContext.getAssets().open(mAssetPath)) {
				return BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				return null;
			}
		}
	}
}
