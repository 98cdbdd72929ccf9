/*
 * Sets the painter and the activity's current color to the fixed green value on each click of its
 * view.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class GreenColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	GreenColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Green
		activity.painter.setColor(0xFF009933);
		activity.currentColor = 0xFF009933;
	}

}
