/*
 * Stamps the tinted texture on the main canvas and, in step with it, a white anti-aliased filled
 * circle on a separate layer canvas. Both canvases get the same translate, scale and rotate, so
 * the circle sits on the texture's centre. The inherited draw still paints only the texture.
 */
package com.talvovex.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talvovex.tint.Color2;

public class CircleBrush extends StampBrush implements LayeredDrawer {

	/**
	 * One Paint shared by every instance, set up once in the static block.
	 */
	private static final Paint paint = new Paint();
	
	protected float circleRadius = 3.0f;
	
	static {
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
	}
	
	public CircleBrush(Bitmap source, Color2 color) {
		super(source, color);
	}

	public CircleBrush(Bitmap source, Color2 color, float radiusFactor) {
		super(source, color, radiusFactor);
	}

	protected void drawCircle(Canvas canvas, Canvas layerCanvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		// The circle is centred on the pivot and scaled with the canvas, so a radius of 3 shows as
		// 0.75 pixels at a scale of 0.25.
		layerCanvas.drawCircle(pivotX, pivotY, circleRadius, paint);
	}

	@Override
	public boolean isLayered() {
		return true;
	}
	
	@Override
	public void drawLayers(Canvas canvas, Canvas layerCanvas, float cx, float cy, float angle) {
		canvas.save();
		canvas.translate(cx - pivotX, cy - pivotY);
		canvas.scale(scaleX, scaleY, pivotX, pivotY);
		canvas.rotate(angle, pivotX, pivotY);

		layerCanvas.save();
		layerCanvas.translate(cx - pivotX, cy - pivotY);
		layerCanvas.scale(scaleX, scaleY, pivotX, pivotY);
		layerCanvas.rotate(angle, pivotX, pivotY);

		drawCircle(canvas, layerCanvas);

		canvas.restore();
		layerCanvas.restore();
		
	}
	
	public void setCircleRadius(float circleRadius) {
		this.circleRadius = circleRadius;
	}
	
}
