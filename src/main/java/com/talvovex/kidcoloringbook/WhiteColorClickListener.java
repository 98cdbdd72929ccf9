/*
 * Switches the painter and the activity's current color to white on click, so a later custom
 * picker opens on white.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class WhiteColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	WhiteColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// White
		activity.painter.setColor(Color.WHITE);
		activity.currentColor = Color.WHITE;
	}

}
