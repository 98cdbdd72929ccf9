/*
 * Runs on the UI thread after a failed capture. It shows a toast naming the intended file and then
 * posts the caller's completion runnable, if there is one, to Game.handler.
 */
package com.talvovex.kidspainta;

import android.widget.Toast;

import com.talvovex.util.Game;

class ScreenshotFailedRunnable implements Runnable {
	ScreenshotFailedRunnable(ScreenshotCaptureCallback screenshotCaptureCallback,
			String pFilePath, Runnable completionCallback) {
		callback = screenshotCaptureCallback;
		filePath = pFilePath;
		this.completionCallback = completionCallback;
	}

	@Override
	public void run() {
		Game.showToast("FAILED capturing Screenshot: " + filePath + " !", Toast.LENGTH_SHORT);
		if (completionCallback != null) {
			// Posting instead of calling directly lets the completion run after this runnable
			// returns, and on the handler's thread.
			Game.handler.post(completionCallback);
		}
	}

	private final String filePath;
	private final Runnable completionCallback;

	final ScreenshotCaptureCallback callback;
}
