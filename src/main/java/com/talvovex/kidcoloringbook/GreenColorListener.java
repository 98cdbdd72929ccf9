/*
 * Makes green the painter's color for later fills and strokes and records it as the activity's
 * current color.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class GreenColorListener implements View.OnClickListener {

	final KidColoring activity;

	GreenColorListener(KidColoring activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.painter.setColor(Color.GREEN);
		activity.currentColor = Color.GREEN;
	}
}
