/*
 * Sets the painter and the activity's current color to the fixed orange value on each click of its
 * view.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class OrangeColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	OrangeColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Orange
		activity.painter.setColor(0xFFFF9900);
		activity.currentColor = 0xFFFF9900;
	}

}
