/*
 * Base brush that stamps a copy of a source bitmap, coloured by a Color2 and centred on the touch
 * point at the current scale and angle. render rebuilds that copy and recentres the pivot.
 * setSize, setScale and the path steps change the scale, and each of them goes through updateSize
 * to keep scaledWidth, scaledHeight and radius in step. The constructor calls render, so bitmap
 * exists before any size method divides by its width.
 */
package com.talvovex.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.FloatMath;

import com.talvovex.tint.Color2;

public class StampBrush implements Stroke {

	protected Bitmap bitmap;
	protected Bitmap source;

	protected float scaleX = 1f;
	protected float scaleY = 1f;

	protected float scaledWidth;

	protected float scaledHeight;

	/**
	 * render resets these to the bitmap's centre by integer division, so a width of 33 gives 16.
	 */
	protected float pivotX = 1f;
	protected float pivotY = 1f;
	protected float radius = 1f;
	protected float radiusFactor = 1f;

	protected boolean continuous = false;
	protected boolean visible = true;

	protected PointF[] path = new PointF[0];
	/**
	 * Index of the current size preset in path. It is -1 while setPath runs, and it stays -1
	 * afterwards if the path is empty.
	 */
	protected int pathIndex = 0;

	public StampBrush(Bitmap source, Color2 color) {
		this(source, color, 1f);
	}

	public StampBrush(Bitmap source, Color2 color, float radiusFactor) {
		this.source = source;
		this.scaleX = 1f;
		this.scaleY = 1f;
		this.radiusFactor = radiusFactor;
		this.render(color);
	}

	@Override
	public void stepForward() {
		if (pathIndex < path.length - 1) {
			pathIndex++;
			setSize(path[pathIndex].x, path[pathIndex].y);
		}
	}

	@Override
	public void stepBack() {
		if (pathIndex > 0) {
			pathIndex--;
			setSize(path[pathIndex].x, path[pathIndex].y);
		}
	}

	public void setScale(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
		updateSize();
	}

	public void setSize(float scaledWidth, float scaledHeight) {
		this.scaleX = scaledWidth / bitmap.getWidth();
		this.scaleY = scaledHeight / bitmap.getHeight();
		updateSize();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	protected void drawStamp(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public void draw(Canvas canvas, float x, float y, float angle) {
		canvas.save();
		// Moves the pivot onto (x, y), then scales and rotates around it, so the stamp stays
		// centred at any size or angle.
		canvas.translate(x - pivotX, y - pivotY);
		canvas.scale(scaleX, scaleY, pivotX, pivotY);
		canvas.rotate(angle, pivotX, pivotY);
		drawStamp(canvas);
		canvas.restore();
	}

	@Override
	public void render(Color2 color) {
		if (bitmap != null) {
			// The old bitmap is freed, so any reference still held to it can no longer be drawn.
			bitmap.recycle();
		}
		bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		color.draw(canvas, source);

		pivotX = bitmap.getWidth() / 2;
		pivotY = bitmap.getHeight() / 2;

		updateSize();
	}

	@Override
	public float getRadius() {
		return radius;
	}

	@Override
	public boolean isContinuous() {
		return continuous;
	}

	public void setContinuous(boolean continuous) {
		this.continuous = continuous;
	}

	public void setPath(PointF[] path) {
		this.path = path;
		// Starting at -1 lets stepForward land on index 0 and apply the first size. With an empty
		// path nothing moves and the current scale is kept.
		this.pathIndex = -1;
		stepForward();
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	protected float computeRadius() {
		float halfWidth = scaledWidth / 2;
		float halfHeight = scaledHeight / 2;
		// Half the scaled diagonal times radiusFactor: a bitmap scaled to 32 by 32 gives sqrt(256
		// + 256), about 22.6, which a factor of 1.3 turns into about 29.4.
		return FloatMath.sqrt(halfWidth * halfWidth + halfHeight * halfHeight) * radiusFactor;
	}

	protected void updateSize() {
		scaledWidth = bitmap.getWidth() * scaleX;
		scaledHeight = bitmap.getHeight() * scaleY;
		radius = computeRadius();
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getScaledWidth() {
		return scaledWidth;
	}

	public float getScaledHeight() {
		return scaledHeight;
	}

}
