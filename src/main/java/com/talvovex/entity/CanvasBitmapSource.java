/*
 * Texture source backed by an ARGB_8888 bitmap that callers draw into through its Canvas. The
 * atlas pulls pixels through onLoadBitmap, so drawing reaches the GPU only when the atlas reloads
 * this source.
 */
package com.talvovex.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class CanvasBitmapSource extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {

	private Bitmap bitmap;
	private Canvas canvas;

	public CanvasBitmapSource(int width, int height) {
		super(0, 0, width, height);
		this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		this.canvas = new Canvas(bitmap);
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		// The copy gets its own blank bitmap of the same size with the current pixels painted onto
		// it, so later drawing on one does not touch the other.
		CanvasBitmapSource theCopy = new CanvasBitmapSource(mTextureWidth, mTextureHeight);
		theCopy.canvas.drawBitmap(bitmap, 0, 0, null);
		return theCopy;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// Hands the atlas an immutable copy in the config it asks for, which leaves this bitmap
		// free to keep drawing on.
		return this.bitmap.copy(pBitmapConfig, false);
	}

}
