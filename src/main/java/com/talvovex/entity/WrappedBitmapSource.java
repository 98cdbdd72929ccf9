/*
 * Texture source for an existing bitmap, placed at atlas offset 0,0 and sized from that bitmap. It
 * keeps the caller's bitmap itself, so the bitmap must not be recycled while the atlas can still
 * load it.
 */
package com.talvovex.entity;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class WrappedBitmapSource extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {

	private Bitmap bitmap;

	public WrappedBitmapSource(Bitmap bitmap) {
		// A null bitmap throws here.
		super(0, 0, bitmap.getWidth(), bitmap.getHeight());
		this.bitmap = bitmap;
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		return new WrappedBitmapSource(bitmap.copy(bitmap.getConfig(), false));
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		if (bitmap.getConfig() != pBitmapConfig) {
			return bitmap.copy(pBitmapConfig, false);
		} else {
			return bitmap.copy(pBitmapConfig, false);
		}
	}

}
