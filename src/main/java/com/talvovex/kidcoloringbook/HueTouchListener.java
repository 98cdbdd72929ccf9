/*
 * Turns touches on the hue bar into a new hue, then refreshes the square, the hue pointer and the
 * preview color.
 */
package com.talvovex.kidcoloringbook;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {
	final ColorPickerDialog dialog;

	HueTouchListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_MOVE) || (event.getAction() == MotionEvent.ACTION_DOWN)
				|| (event.getAction() == MotionEvent.ACTION_UP)) {
			float y = event.getY();
			if (y < 0.f) {
				y = 0.f;
			}
			if (y > dialog.sizePx) {
				y = dialog.sizePx - 0.001f;
			}
			// Top is 360 and bottom is near 0: with sizePx 240, y 60 gives hue 270, and y 0 gives
			// 360, which wraps to 0.
			dialog.hue = 360.f - 360.f / dialog.sizePx * y;
			if (dialog.hue == 360.f) {
				dialog.hue = 0.f;
			}
			dialog.currentColor = dialog.getColor();

			// update view
			dialog.svView.setHue(dialog.hue);
			dialog.updateHuePointer();
			dialog.newColorView.setBackgroundColor(dialog.currentColor);

			return true;
		}
		return false;
	}
}
