/*
 * Switches the painter to fill mode on click, shows a short toast and plays a sound when sound is
 * enabled. The click does nothing while an image is selected.
 */
package com.talvovex.kidcoloringbook;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.vanluyen.KidColoringNoAds.R;

class PaintModeClickListener implements View.OnClickListener {
	final KidColoring activity;

	PaintModeClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Paint mode
		if (!activity.imageSelected) {
			// The same penMode value is stored on the activity and passed to the painter, so both
			// agree on the mode.
			activity.penMode = PaintMode.FILL;
			activity.painter.setMode(activity.penMode);
			String toastString = activity.activity
					.getString(R.string.app_paintmode);
			Toast.makeText(activity, toastString, Toast.LENGTH_SHORT)
					.show();
			if (activity.soundEnabled) {
				// A new MediaPlayer is created for every click, with a PlayerReleaseListener on
				// completion.
				MediaPlayer mp = MediaPlayer.create(activity, R.raw.paint001);
				mp.setOnCompletionListener(new PlayerReleaseListener());
				mp.start();
			}
		}
	}

}
