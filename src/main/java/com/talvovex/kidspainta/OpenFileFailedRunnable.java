/*
 * Shows a short "Cannot open the file." toast using the application context. KidsPaintA posts it
 * to Game.handler when loading a gallery image throws.
 */
package com.talvovex.kidspainta;

import android.widget.Toast;

class OpenFileFailedRunnable implements Runnable {

	final KidsPaintA activity;

	OpenFileFailedRunnable(KidsPaintA activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(),
				"Cannot open the file.", Toast.LENGTH_SHORT).show();
	}

}
