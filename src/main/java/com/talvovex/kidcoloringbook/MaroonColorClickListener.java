/*
 * Sets the painter and the activity's current color to the fixed maroon value on each click of its
 * view.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class MaroonColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	MaroonColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Maroon
		activity.painter.setColor(0xFF800000);
		activity.currentColor = 0xFF800000;
	}

}
