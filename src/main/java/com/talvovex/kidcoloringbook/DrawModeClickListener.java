package com.talvovex.kidcoloringbook;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.vanluyen.KidColoringNoAds.R;

/**
 * Switches the painter to draw mode, shows a short toast, and plays a sound when sound is
 * enabled.
 */
class DrawModeClickListener implements View.OnClickListener {
	final KidColoring activity;

	DrawModeClickListener(KidColoring activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Draw mode
		activity.penMode = PaintMode.DRAW;
		// The activity's field and the painter always get the same mode.
		activity.painter.setMode(activity.penMode);
		String toastString = activity.activity
				.getString(R.string.app_drawmode);
		Toast.makeText(activity, toastString, Toast.LENGTH_SHORT)
				.show();
		if (activity.soundEnabled) {
			MediaPlayer mp = MediaPlayer.create(activity, R.raw.draw0001);
			mp.setOnCompletionListener(new PlayerReleaseListener());
			mp.start();
		}
	}

}
