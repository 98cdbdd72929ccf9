/*
 * Sets the painter and the activity's current color to the fixed light blue value each time its
 * view is clicked.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class LightBlueColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	LightBlueColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Light blue
		activity.painter.setColor(0xFF3399FF);
		activity.currentColor = 0xFF3399FF;
	}

}
