/*
 * Builds an HSV color picker dialog from a starting color and reports the chosen color through
 * ColorPickerListener. The touch listeners write hue, saturation, value and currentColor directly
 * into this object and call the update methods. OkClickListener passes currentColor on, and
 * CancelClickListener signals a cancel. All pointer math uses sizePx, the pixel size of the square
 * and of the hue bar.
 */
package com.talvovex.kidcoloringbook;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.vanluyen.KidColoringNoAds.R;

public class ColorPickerDialog {
	private static final String LOG_TAG = ColorPickerDialog.class.getSimpleName();

	/**
	 * Picker size in resource units; multiplied by unitPx it gives sizePx, so a 2-pixel unit makes
	 * a 480-pixel square and hue bar.
	 */
	float dialogUnits = 240.0f;

	public interface ColorPickerListener {
		public void onCancel(ColorPickerDialog dialog);

		public void onColorSelected(ColorPickerDialog dialog, int color);
	}

	// Variabel kelas.
	AlertDialog dialog;
	float[] hsv = new float[3];
	View newColorView;
	View oldColorView;
	View hueView;
	AmbilWarnaKotak svView;
	ImageView huePointer;
	ImageView crosshair;
	ColorPickerListener listener;
	int originalColor;
	int currentColor;
	float hue;
	float saturation;
	float value;
	float sizePx;
	float unitPx;

	public ColorPickerDialog(Context context, int color, ColorPickerListener listener) {
		this.listener = listener;
		originalColor = color;
		currentColor = originalColor;
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		saturation = hsv[1];
		value = hsv[2];
		unitPx = context.getResources().getDimension(R.dimen.ambilwarna_satudp);
		sizePx = dialogUnits * unitPx;
		Log.d(LOG_TAG, "satudp = " + unitPx + ", ukuranUiPx=" + sizePx);

		View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
		hueView = view.findViewById(R.id.ambilwarna_viewHue);
		svView = view.findViewById(R.id.ambilwarna_viewKotak);
		huePointer = view.findViewById(R.id.ambilwarna_panah);
		oldColorView = view.findViewById(R.id.ambilwarna_warnaLama);
		newColorView = view.findViewById(R.id.ambilwarna_warnaBaru);
		crosshair = view.findViewById(R.id.ambilwarna_keker);

		// Pointers are placed only after hue, saturation, value and sizePx are set, since both
		// update methods read them.
		updateHuePointer();
		updateSvPointer();
		svView.setHue(hue);
		oldColorView.setBackgroundColor(color);
		newColorView.setBackgroundColor(color);

		hueView.setOnTouchListener(new HueTouchListener(this));
		svView.setOnTouchListener(new SaturationTouchListener(this));

		dialog = new AlertDialog.Builder(context).setView(view).setPositiveButton(R.string.ambilwarna_ok, new OkClickListener(this))
				.setNegativeButton(R.string.ambilwarna_cancel, new CancelClickListener(this)).create();
	}

	/**
	 * Writes the current components into the shared hsv array and converts them back to an ARGB
	 * color.
	 */
	final int getColor() {
		hsv[0] = hue;
		hsv[1] = saturation;
		hsv[2] = value;
		return Color.HSVToColor(hsv);
	}

	protected void updateHuePointer() {
		// Hue runs bottom to top: with sizePx 240, hue 270 gives y 60, while hue 0 would give y
		// 240, so it wraps to the top.
		float y = sizePx - (hue * sizePx / 360.f);
		if (y == sizePx)
			y = 0.f;
		AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) huePointer.getLayoutParams();
		layoutParams.y = (int) (y + 4f);
		huePointer.setLayoutParams(layoutParams);
	}

	protected void updateSvPointer() {
		// Saturation grows rightward and value falls downward, so saturation 0.5 and value 0.75 on
		// a 240 square give (120, 60) before the 3-pixel offset.
		float x = saturation * sizePx;
		float y = (1 - value) * sizePx;
		AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) crosshair.getLayoutParams();
		layoutParams.x = (int) (x + 3f);
		layoutParams.y = (int) (y + 3f);
		crosshair.setLayoutParams(layoutParams);
	}

	public void show() {
		dialog.show();
	}
}
