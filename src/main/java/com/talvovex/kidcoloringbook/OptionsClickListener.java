/*
 * Each click on its view calls the activity's undo, which does all of the work.
 */
package com.talvovex.kidcoloringbook;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {

	final KidColoring activity;

	OptionsClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.undo();
	}

}
