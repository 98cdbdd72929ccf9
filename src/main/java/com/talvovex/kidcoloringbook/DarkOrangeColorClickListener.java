/*
 * Switches both the painter and the activity's current color to the fixed dark orange value when
 * the view is clicked.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class DarkOrangeColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	DarkOrangeColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dark Orange
		activity.painter.setColor(0xFFFF6600);
		// The picker opener reads currentColor as its starting color, so it must match what the
		// painter was given.
		activity.currentColor = 0xFFFF6600;
	}

}
