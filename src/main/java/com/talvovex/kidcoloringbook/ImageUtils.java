/*
 * Bitmap helpers for the coloring view: a red-channel reader, a scaler, two aspect-preserving
 * draws, and a queue-based scanline flood fill over a byte mask.
 */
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
	 * Returns bits 16 to 23 of an ARGB color, a value from 0 to 255.
	 */
	public static int red(int color) {
		return (color >> 16) & 0xFF;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float sx = (float) width / w;
		float sy = (float) height / h;
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	/**
	 * Nonzero mask bytes mark fillable pixels, and each filled pixel is set to zero, which also
	 * marks it done. The seed must lie inside width by height because its index is not
	 * range-checked.
	 */
	public static void floodFill(int x, int y, int width, int height, byte[] bitmap, int[] pixels, int color) {
		Queue<Point2> seeds = new LinkedList<Point2>();
		seeds.add(new Point2(x, y));
		while (!seeds.isEmpty()) {
			Point2 point = seeds.remove();
			int left = point.col;
			int right = point.col;
			int row = point.row;
			int rowStart = row * width;
			// A seed may already have been cleared by an earlier run in the same region, so it is
			// skipped.
			if (bitmap[rowStart + left] == 0) {
				continue;
			}
			while (left >= 0 && bitmap[rowStart + left] != 0) {
				left--;
			}
			left++;
			while (right < width && bitmap[rowStart + right] != 0) {
				right++;
			}
			int runStart = rowStart + left;
			int runEnd = rowStart + right;
			// Fills [runStart, runEnd), the whole horizontal run, in both the colour and the mask.
			Arrays.fill(pixels, runStart, runEnd, color);
			Arrays.fill(bitmap, runStart, runEnd, (byte) 0);
			int above = rowStart - width + left;
			int below = rowStart + width + left;
			boolean upOpen = false;
			boolean downOpen = false;
			// Only the first pixel of each open stretch becomes a seed: for a run over columns 2
			// to 5 with the row above reading 1,1,0,1, seeds go to columns 2 and 5.
			for (int col = left; col < right; col++) {
				if (row > 0) {
					boolean up = bitmap[above] != 0;
					if (up && !upOpen) {
						seeds.add(new Point2(col, row - 1));
					}
					upOpen = up;
				}
				if (row + 1 < height) {
					boolean down = bitmap[below] != 0;
					if (down && !downOpen) {
						seeds.add(new Point2(col, row + 1));
					}
					downOpen = down;
				}
				above++;
				below++;
			}
		}
	}

	/**
	 * Fits dest into src and inverts that mapping, so src is scaled to cover dest, centered and
	 * cropped, rather than letterboxed.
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

	public static void drawFit(Bitmap src, Bitmap dest) {
		Canvas canvas = new Canvas(dest);
		RectF srcRect = new RectF(0, 0, src.getWidth(), src.getHeight());
		RectF destRect = new RectF(0, 0, dest.getWidth(), dest.getHeight());
		Matrix matrix = new Matrix();
		// Scales src uniformly to fit inside dest, centered; any margin in dest keeps its existing
		// pixels.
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
