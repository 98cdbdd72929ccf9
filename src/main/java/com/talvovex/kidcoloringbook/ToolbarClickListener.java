/*
 * Each click on its view saves the image through the activity's saveImage.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
	final KidColoring activity;

	ToolbarClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveImage();
	}

}
