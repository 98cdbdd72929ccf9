/*
 * Shows a dialog whose only content is a 200 by 200 color wheel: a hue ring painted with a sweep
 * gradient around a filled center disc that holds the current choice. Touching or dragging outside
 * the disc samples the gradient at the touch angle and repaints the disc. Pressing the disc and
 * releasing while still over it reports the disc color. The wheel reports to a
 * ColorPickDismissListener, which passes the color on to this dialog's listener field and then
 * dismisses the dialog.
 */
package com.talvovex.kidcoloringbook;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog2 extends Dialog {
	private static class ColorWheelView extends View {
		private static final float PI_APPROX = 3.1415925F;
		/**
		 * Wheel center in view pixels. onMeasure sizes the view to twice these values, so the
		 * center is the middle of a 200 by 200 view.
		 */
		private static final int CENTER_X = 100;
		private static final int CENTER_Y = 100;
		/**
		 * Radius of the center disc. It is also the ring's stroke width and the hit radius for
		 * presses on the disc.
		 */
		private static final int CENTER_RADIUS = 32;
		private final int[] colors;
		/**
		 * True while the current gesture began inside the disc. It switches touch handling from
		 * sampling the ring to tracking the disc.
		 */
		private boolean centerPressed;
		/**
		 * While centerPressed is true, whether the finger is still over the disc. It chooses a
		 * full or half alpha for the highlight ring.
		 */
		private boolean centerHovered;
		private OnColorPickedListener listener;
		private Paint ringPaint;
		private Paint centerPaint;

		ColorWheelView(Context context, OnColorPickedListener listener,
				int initialColor) {
			super(context);
			this.listener = listener;
			// Seven stops that begin and end on the same red, so the sweep closes without a seam.
			// sampleGradient interpolates over this same array, so a sampled color matches the
			// ring under the finger.
			colors = new int[] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 };
			// The gradient is centered on (0, 0) because onDraw moves the canvas origin to the
			// wheel center before drawing the ring.
			Shader shader = new SweepGradient(0, 0, colors, null);

			ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			ringPaint.setShader(shader);
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setStrokeWidth(CENTER_RADIUS);

			centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			centerPaint.setColor(initialColor);
			// This stroke width only shows when onDraw briefly switches the paint to STROKE for
			// the pressed highlight. Otherwise the paint fills the disc.
			centerPaint.setStrokeWidth(5);
		}

		private int roundToInt(float value) {
			return Math.round(value);
		}

		private int clampChannel(int value) {
			return value < 0 ? 0 : (value > 255 ? 255 : value);
		}

		/**
		 * Rotates the argbColor by the given angle and returns the result.
		 * 
		 * @param argbColor
		 *            The color to rotate.
		 * @param angle
		 *            The angle in radians, positive or negative to rotate.
		 * @return A new color.
		 */
		private int rotateHue(int argbColor, float angle) {
			final int r = Color.red(argbColor);
			final int g = Color.green(argbColor);
			final int b = Color.blue(argbColor);
			final ColorMatrix result = new ColorMatrix();
			final ColorMatrix temp = new ColorMatrix();
			result.setRGB2YUV();
			// ColorMatrix.setRotate takes degrees, so the radian angle is converted first. After
			// setRGB2YUV, axis 0 is the luma axis, so the rotation turns U and V and shifts the
			// hue.
			temp.setRotate(0, angle * 180 / (float) Math.PI);
			result.postConcat(temp);
			temp.setYUV2RGB();
			result.postConcat(temp);
			final float[] line0 = result.getArray();
			final float[] line1 = result.getArray();
			final float[] line2 = result.getArray();
			// The ColorMatrix array is 4x5 and row-major. Indices 0-2, 5-7 and 10-12 are the R, G
			// and B coefficients of rows 0 to 2, and the offset columns 4, 9 and 14 are not added.
			final int newR = clampChannel(roundToInt(line0[0] * r + line0[1] * g + line0[2] * b));
			final int newG = clampChannel(roundToInt(line1[5] * r + line1[6] * g + line1[7] * b));
			final int newB = clampChannel(roundToInt(line2[10] * r + line2[11] * g + line2[12] * b));
			final int newA = Color.alpha(argbColor);
			return Color.argb(newA, clampChannel(newR), clampChannel(newG),
					clampChannel(newB));
		}

		/**
		 * Rounded linear step from c0 toward c1. For c0 255, c1 0 and fraction 0.5 it gives
		 * round(-127.5) + 255 = -127 + 255 = 128.
		 */
		private int lerpChannel(int c0, int c1, float fraction) {
			return Math.round((c1 - c0) * fraction) + c0;
		}

		private int sampleGradient(int[] colors, float unit) {
			// Units outside (0, 1) clamp to the end stops, so the interpolating branch always has
			// a next stop at fromColorIndex + 1.
			if (unit <= 0.0f) {
				return colors[0];
			} else if (unit >= 1.0f) {
				return colors[colors.length - 1];
			} else {
				// Example with the seven wheel colors and unit 0.25: position is 1.5, so index 1
				// (0xFFFF00FF) and index 2 (0xFF0000FF) are blended at fraction 0.5, which gives
				// 0xFF8000FF.
				final float position = (colors.length - 1) * unit;
				final int fromColorIndex = (int) position;
				final float fraction = position - fromColorIndex;
				final int fromColor = colors[fromColorIndex];
				final int toColor = colors[fromColorIndex + 1];
				final int a0 = Color.alpha(fromColor);
				final int a1 = Color.alpha(toColor);
				final int r0 = Color.red(fromColor);
				final int r1 = Color.red(toColor);
				final int g0 = Color.green(fromColor);
				final int g1 = Color.green(toColor);
				final int b0 = Color.blue(fromColor);
				final int b1 = Color.blue(toColor);
				final int a = lerpChannel(a0, a1, fraction);
				final int r = lerpChannel(r0, r1, fraction);
				final int g = lerpChannel(g0, g1, fraction);
				final int b = lerpChannel(b0, b1, fraction);
				return Color.argb(a, r, g, b);
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Ring radius is 100 - 32 / 2 = 84. A 32 pixel stroke centered there spans radii 68 to
			// 100, so the ring just fits the 200 pixel view.
			float r = CENTER_X - ringPaint.getStrokeWidth() * 0.5f;
			canvas.translate(CENTER_X, CENTER_X);
			canvas.drawOval(
					new RectF(-r, -r, r, r),
					ringPaint);
			// The disc uses centerPaint in its normal FILL style and shows the initial color or
			// the last sampled one.
			canvas.drawCircle(0, 0, CENTER_RADIUS, centerPaint);

			// The pressed highlight is a ring of radius 32 + 5 = 37. It is opaque while the finger
			// is over the disc and half transparent once the finger slides off.
			if (centerPressed) {
				int c = centerPaint.getColor();
				centerPaint.setStyle(Paint.Style.STROKE);

				if (centerHovered) {
					centerPaint.setAlpha(0xFF);
				} else {
					centerPaint.setAlpha(0x80);
				}
				canvas.drawCircle(0, 0, CENTER_RADIUS
						+ centerPaint.getStrokeWidth(), centerPaint);

				// setAlpha changed centerPaint's color, so the saved color and the FILL style are
				// restored before the next sample or draw reads them.
				centerPaint.setStyle(Paint.Style.FILL);
				centerPaint.setColor(c);
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The size ignores the parent's measure specs and matches the fixed 200 by 200
			// geometry that onDraw and onTouchEvent assume.
			setMeasuredDimension(CENTER_X * 2, CENTER_Y * 2);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Touch position relative to the wheel center, in the same frame that onDraw uses
			// after its translate.
			final float x = event.getX() - CENTER_X;
			final float y = event.getY() - CENTER_Y;
			boolean inCenter = Math.sqrt(x * x + y * y) <= CENTER_RADIUS;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The press decides for the whole gesture whether it drives the disc highlight or
				// samples colors.
				centerPressed = inCenter;
				if (inCenter) {
					centerHovered = true;
					invalidate();
					break;
				}
				// falls through: touching the ring picks a color right away
			case MotionEvent.ACTION_MOVE:
				if (centerPressed) {
					if (centerHovered != inCenter) {
						centerHovered = inCenter;
						invalidate();
					}
				} else {
					// With screen y pointing down, atan2 grows clockwise, the same direction as
					// the sweep gradient. A touch straight below the center gives PI/2, a unit of
					// about 0.25 and so 0xFF8000FF. Any point outside the disc samples by angle
					// alone, even off the ring.
					float angle = (float) Math.atan2(y, x);
					// need to turn angle [-PI ... PI] into angle [0....1]
					float unit = angle / (2 * PI_APPROX);
					if (unit < 0) {
						unit += 1;
					}
					centerPaint.setColor(sampleGradient(colors, unit));

					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				// A pick is reported only when the gesture began on the disc and ends over it.
				// Lifting off the disc cancels the pick but keeps the shown color.
				if (centerPressed) {
					if (inCenter) {
						listener.onColorPicked(centerPaint.getColor());
					}
					centerPressed = false;
					invalidate();
				}
				break;
			default:
				break;
			}
			// Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP events
			// that follow.
			return true; // indicate we've consumed this touch
		}
	}

	public static interface OnColorPickedListener {
		void onColorPicked(int color);
	}

	private int initialColor;
	/**
	 * Package-private so that ColorPickDismissListener can call it. The wheel never calls it
	 * directly.
	 */
	OnColorPickedListener listener;

	/**
	 * Creates a new color picking dialog with the given initial color.
	 * 
	 * @param context
	 *            The containing context.
	 * @param listener
	 *            Notified when a color is picked.
	 * @param initialColor
	 *            The initial color for the dialog specified in the form
	 *            0xAARRGGBB.
	 */
	public ColorPickerDialog2(Context context,
			OnColorPickedListener listener, int initialColor) {
		super(context);
		this.listener = listener;
		this.initialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The wheel gets this wrapper instead of the caller's listener, so a pick both notifies
		// the caller and dismisses the dialog. The local name hides the field.
		ColorPickDismissListener listener = new ColorPickDismissListener(this);

		// The view is built in onCreate, so the initial color it shows comes from the value stored
		// by the constructor.
		setContentView(new ColorWheelView(getContext(), listener, initialColor));
		setTitle("Pick a Color");
	}

}
