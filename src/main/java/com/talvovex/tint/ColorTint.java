/*
 * Redraws a bitmap onto a canvas at 0,0, multiplying each RGB channel by the tint's channel over
 * 255 and keeping alpha. White leaves pixels as they are, and tint 0xFF8000 turns grey 0x808080
 * into 0x804000.
 */
package com.talvovex.tint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

public class ColorTint extends Color2 {
	
	private int color = Color.WHITE;

	public ColorTint(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void draw(Canvas bitmapCanvas, Bitmap bitmap) {
		Paint paint = new Paint();
		paint.setColorFilter(new LightingColorFilter(color, 0x00000000));
		paint.setAntiAlias(true);
		bitmapCanvas.drawBitmap(bitmap, 0, 0, paint);
	}

}
