/*
 * Turns touches on the square into saturation and value, then moves the crosshair and updates the
 * preview color.
 */
package com.talvovex.kidcoloringbook;

import android.view.MotionEvent;
import android.view.View;

class SaturationTouchListener implements View.OnTouchListener {
	final ColorPickerDialog dialog;

	SaturationTouchListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_MOVE) || (event.getAction() == MotionEvent.ACTION_DOWN)
				|| (event.getAction() == MotionEvent.ACTION_UP)) {
			float x = event.getX();
			float y = event.getY();
			// Touches outside the square are clamped to its edges, so dragging past them keeps the
			// extreme values.
			if (x < 0.f) {
				x = 0.f;
			}
			if (x > dialog.sizePx) {
				x = dialog.sizePx;
			}
			if (y < 0.f) {
				y = 0.f;
			}
			if (y > dialog.sizePx) {
				y = dialog.sizePx;
			}
			// Both results lie in 0 to 1: with sizePx 240, a touch at (120, 60) gives saturation
			// 0.5 and value 0.75.
			dialog.saturation = x * (1f / dialog.sizePx);
			dialog.value = 1f - (y * (1f / dialog.sizePx));
			dialog.currentColor = dialog.getColor();

			// update view
			dialog.updateSvPointer();
			dialog.newColorView.setBackgroundColor(dialog.currentColor);

			return true;
		}
		return false;
	}
}
