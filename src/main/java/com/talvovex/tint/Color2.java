/*
 * Base for colouring strategies: each subclass draws the given bitmap onto the canvas in its own
 * tint.
 */
package com.talvovex.tint;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A way of colouring a bitmap: draws the tinted bitmap onto the canvas.
 */
public abstract class Color2 {

	public abstract void draw(Canvas bitmapCanvas, Bitmap bitmap);

}
