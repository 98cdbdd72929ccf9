package com.talvovex.kidcoloringbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ImageUtils {

	/**
	 * Bits 16 to 23 of an ARGB int: 0xFF804020 gives 0x80 = 128.
	 */
	public static int red(int color) {
		return (color >> 16) & 0xFF;
	}

	/**
	 * Scales x and y separately, so aspect ratio is not kept. A 200x100 image to 400x400 uses sx 2
	 * and sy 4.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float sx = (float) width / w;
		float sy = (float) height / h;
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return result;
	}

	/**
	 * Scanline fill. Nonzero entries in bitmap are unfilled and fillable. Filling zeroes them,
	 * which stops revisits and ends the loop. The caller must give x in [0, width) and y in [0,
	 * height); the seed is not range-checked.
	 */
	public static void floodFill(int x, int y, int width, int height, byte[] bitmap, int[] pixels, int color) {
		Queue<Point2> seeds = new LinkedList<Point2>();
		seeds.add(new Point2(x, y));
		while (!seeds.isEmpty()) {
			Point2 point = seeds.remove();
			int i = point.col;
			int j = point.col;
			int k = point.row;
			int l = k * width;
			// The seed landed on a line or on a cell already filled.
			if (bitmap[l + i] == 0) {
				continue;
			}
			while (i >= 0 && bitmap[l + i] != 0) {
				i--;
			}
			// The loop stops one cell past the run, so the left end is stepped back inside it.
			i++;
			while (j < width && bitmap[l + j] != 0) {
				j++;
			}
			int i1 = l + i;
			int j1 = l + j;
			// Fills [i1, j1), the whole horizontal run, in both the colour and the mask.
			Arrays.fill(pixels, i1, j1, color);
			Arrays.fill(bitmap, i1, j1, (byte) 0);
			int u = l - width + i;
			int d = l + width + i;
			boolean flag = false;
			boolean flag1 = false;
			// The flags hold whether the previous cell was fillable, so each contiguous run above
			// or below adds one seed. Five open cells in a row add one seed, not five.
			for (int k1 = i; k1 < j; k1++) {
				if (k > 0) {
					boolean up = bitmap[u] != 0;
					if (up && !flag) {
						seeds.add(new Point2(k1, k - 1));
					}
					flag = up;
				}
				if (k + 1 < height) {
					boolean down = bitmap[d] != 0;
					if (down && !flag1) {
						seeds.add(new Point2(k1, k + 1));
					}
					flag1 = down;
				}
				u++;
				d++;
			}
		}
	}

	/**
	 * Scales src to cover dest and centres it, cropping the overflow. A 100x50 src in a 100x100
	 * dest is drawn at 200x100, trimmed at the sides.
	 */
	public static void drawInverseFit(Bitmap src, Bitmap dest) {
		Canvas canvas = new Canvas(dest);
		RectF srcRect = new RectF(0, 0, src.getWidth(), src.getHeight());
		RectF destRect = new RectF(0, 0, dest.getWidth(), dest.getHeight());
		Matrix matrix = new Matrix();
		matrix.setRectToRect(destRect, srcRect, Matrix.ScaleToFit.CENTER);
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		canvas.drawBitmap(src, inverse, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	/**
	 * Scales src to fit inside dest and centres it. A 100x50 src in a 100x100 dest stays 100x50,
	 * with bands above and below.
	 */
	public static void drawFit(Bitmap src, Bitmap dest) {
		Canvas canvas = new Canvas(dest);
		RectF srcRect = new RectF(0, 0, src.getWidth(), src.getHeight());
		RectF destRect = new RectF(0, 0, dest.getWidth(), dest.getHeight());
		Matrix matrix = new Matrix();
		matrix.setRectToRect(srcRect, destRect, Matrix.ScaleToFit.CENTER);
		canvas.drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	private static class Point2 {
		public int col;
		public int row;

		public Point2(int col, int row) {
			this.col = col;
			this.row = row;
		}
	}

}
