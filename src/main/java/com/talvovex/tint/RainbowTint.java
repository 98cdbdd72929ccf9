/*
 * Redraws a bitmap onto a canvas one row at a time. Each row is multiplied by a colour that moves
 * through the seven-colour table from the top to the bottom of the bounds, which gives a vertical
 * rainbow gradient.
 */
package com.talvovex.tint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public class RainbowTint extends Color2 {

	private static final int[] rainbowColors = new int[] {
		Color.argb(0xff, 0xff, 0x00, 0x00), // Red
		Color.argb(0xff, 0xff, 0x80, 0x00), // Orange
		Color.argb(0xff, 0xff, 0xff, 0x00), // Yellow
		Color.argb(0xff, 0x00, 0x80, 0x00), // Green
		Color.argb(0xff, 0x00, 0x00, 0xff), // Blue
		Color.argb(0xff, 0x4b, 0x00, 0x82), // Indigo
		Color.argb(0xff, 0x94, 0x00, 0xd3), // Violet
	};

	/**
	 * Null means the whole bitmap. The first draw fills it in and keeps it, so later draws reuse
	 * the first bitmap's size.
	 */
	private Rect bounds = null;
	
	public RainbowTint() {
	}

	public RainbowTint(Rect bounds) {
		this.bounds = bounds;
	}

    // Linear blend
    private int blendColor(int color, int toColor, float ratio) {
        // A ratio of 0 gives color and 1 gives toColor; halfway from red to orange gives red 255,
        // green 64, blue 0.
        final float inverseRatio = 1f - ratio;
        final float a = Color.alpha(toColor) * ratio + Color.alpha(color) * inverseRatio;
        final float r = Color.red(toColor) * ratio + Color.red(color) * inverseRatio;
        final float g = Color.green(toColor) * ratio + Color.green(color) * inverseRatio;
        final float b = Color.blue(toColor) * ratio + Color.blue(color) * inverseRatio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

	@Override
	public void draw(Canvas bitmapCanvas, Bitmap bitmap) {
		if (this.bounds == null) {
			this.bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		final int yFrom = this.bounds.top;
		// Integer division: a 484-pixel bitmap gives deltaY 80, so the bands cover 6 * 80 = 480 rows
		// and the last colour tints the 4 rows left over.
		final int deltaY = this.bounds.height() / (rainbowColors.length - 1);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		int y = yFrom;
		// With deltaY 0, as when the bounds are under 6 rows tall, these loops draw nothing and
		// the last step tints the whole area violet.
		for (int i = 0; i < rainbowColors.length - 1; i++) {
			for (int j = 0; j < deltaY; j++) {
				int blendFromColor = rainbowColors[i];
				int blendToColor = rainbowColors[i + 1];
				// j / deltaY runs from 0 up to just below 1, so each band stops short of the next
				// colour, which the next band starts on exactly.
				int blendColor = blendColor(blendFromColor, blendToColor, 1.0f * j / deltaY);
				paint.setColorFilter(new LightingColorFilter(blendColor, 0x00000000));
				// Draw a line
				bitmapCanvas.drawBitmap(bitmap, new Rect(this.bounds.left, y, this.bounds.right, y + 1), new Rect(this.bounds.left, y, this.bounds.right, y + 1), paint);
				y++;
			}
		}
		paint.setColorFilter(new LightingColorFilter(rainbowColors[rainbowColors.length - 1], 0x00000000));
		final Rect rest = new Rect(this.bounds.left, y, this.bounds.right, this.bounds.bottom);
		bitmapCanvas.drawBitmap(bitmap, rest, rest, paint);
	}

}
