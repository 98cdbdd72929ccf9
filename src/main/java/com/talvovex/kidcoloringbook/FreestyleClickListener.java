/*
 * Starts a freestyle picture on click. It sets the activity to draw mode, clears strokes, frees
 * the current bitmap, decodes the freestyle drawable as the new bitmap and hands it to the
 * painter.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.BitmapFactory;
import android.view.View;

import com.vanluyen.KidColoringNoAds.R;

class FreestyleClickListener implements View.OnClickListener {
	final KidColoring activity;

	FreestyleClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Freestyle Image
		activity.imageSelected = true;
		// imageSelected, set just above, makes PaintModeClickListener ignore clicks, so the
		// freestyle picture stays in draw mode.
		activity.penMode = PaintMode.DRAW;
		activity.painter.clearStrokes();
		activity.painter.setMode(activity.penMode);
		// Release the old bitmap before loading the freestyle image.
		activity.currentBitmap.recycle();
		// currentBitmap must be non-null when the click arrives, because recycle is called on it
		// just above.
		activity.currentBitmap = null;
		System.gc();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Asks BitmapFactory to mark the decoded pixels as purgeable.
		options.inPurgeable = true;
		activity.currentBitmap = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.freestyle_1, options);
		// Strokes are cleared again right before the new image is set, after the earlier
		// clearStrokes and the decode.
		activity.painter.clearStrokes();
		activity.painter.setImage(activity.currentBitmap);
	}
}
