/*
 * Makes red the painter's color for later fills and strokes and records it as the activity's
 * current color.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class RedColorListener implements View.OnClickListener {

	final KidColoring activity;

	RedColorListener(KidColoring activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.painter.setColor(Color.RED);
		activity.currentColor = Color.RED;
	}

}
