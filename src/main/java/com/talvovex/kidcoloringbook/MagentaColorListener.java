/*
 * Makes magenta the painter's color for later fills and strokes and records it as the activity's
 * current color.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Color;
import android.view.View;

class MagentaColorListener implements View.OnClickListener {

	final KidColoring activity;

	MagentaColorListener(KidColoring activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.painter.setColor(Color.MAGENTA);
		activity.currentColor = Color.MAGENTA;
	}

}
