/*
 * Switches the painter and the activity's current color to yellow on click, so a later custom
 * picker opens on yellow.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class YellowColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	YellowColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Yellow
		activity.painter.setColor(Color.YELLOW);
		activity.currentColor = Color.YELLOW;
	}

}
