/*
 * Shows a toast with the application context when run. Game.showToast posts it to the handler, and
 * duration goes straight to Toast.makeText.
 */
package com.talvovex.util;

import android.widget.Toast;

class ToastTask implements Runnable {
	private final String message;
	private final int duration;

	ToastTask(String message, int duration) {
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(Game.activity.getApplicationContext(), this.message, this.duration).show();
	}
}
