/*
 * Opens a ColorPickerDialog that starts on the activity's current color. The result comes back
 * through a BackgroundColorCallback, which reaches the activity through this listener.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class ColorPickerOpenClickListener implements View.OnClickListener {
	final KidColoring activity;

	ColorPickerOpenClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ColorPickerDialog(activity, activity.currentColor,
				new BackgroundColorCallback(this)).show();
	}

}
