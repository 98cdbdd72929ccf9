/*
 * Paints a square of boxSize pixels per side with two gradients multiplied together: white to
 * black from top to bottom, and white to the current hue from left to right. setHue stores the hue
 * and invalidates. onDraw rebuilds the horizontal gradient on each draw, while the vertical one is
 * made only once.
 */
package com.talvovex.kidcoloringbook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.vanluyen.KidColoringNoAds.R;

/**
 * Draws the saturation/value box for the current hue
 */
public class AmbilWarnaKotak extends View {
	Paint paint;
	float hue;
	float boxUnits = 240;
	float[] hsv = new float[3];
	float unitPx;
	float boxSize = 0;
	Shader hueShader;
	Shader saturationShader;

	public AmbilWarnaKotak(Context context) {
		this(context, null);
	}

	public AmbilWarnaKotak(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AmbilWarnaKotak(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		unitPx = context.getResources().getDimension(R.dimen.ambilwarna_satudp);
		// A unit of 1.5 px gives a 360 px box, used for both gradients and the rectangle.
		boxSize = boxUnits * unitPx;
	}

	void setHue(float hue) {
		this.hue = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			paint = new Paint();
			saturationShader = new LinearGradient(0, 0, 0, boxSize, 0xffffffff,
					0xff000000, Shader.TileMode.CLAMP);
		}
		// Saturation and value stay at 1, so the right edge shows the pure hue.
		hsv[2] = hsv[1] = 1.f;
		hsv[0] = hue;
		int rgb = Color.HSVToColor(hsv);
		hueShader = new LinearGradient(0, 0, boxSize, 0, 0xFFFFFFFF, rgb,
				Shader.TileMode.CLAMP);
		ComposeShader shader = new ComposeShader(saturationShader, hueShader,
				PorterDuff.Mode.MULTIPLY);
		paint.setShader(shader);
		canvas.drawRect(0, 0, boxSize, boxSize, paint);
	}
}
