/*
 * Switches both the painter and the activity's current color to blue on click, so a later custom
 * picker opens on blue.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class BlueColorClickListener implements View.OnClickListener {
	final KidColoring activity;

	BlueColorClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Blue
		activity.painter.setColor(Color.BLUE);
		activity.currentColor = Color.BLUE;
	}

}
