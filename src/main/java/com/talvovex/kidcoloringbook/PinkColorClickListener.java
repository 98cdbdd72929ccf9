/*
 * Sets the painter and the activity's current color to the fixed pink value on each click of its
 * view.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class PinkColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	PinkColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Pink
		activity.painter.setColor(0xFFFF0066);
		activity.currentColor = 0xFFFF0066;
	}

}
