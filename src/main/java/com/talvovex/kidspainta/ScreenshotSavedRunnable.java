/*
 * Runs on the UI thread after a successful capture. It registers the PNG in the media store
 * through KidsPaintA.insertIntoGallery, records the path in Game.lastScreenshotPath, shows a toast
 * and then posts the caller's completion runnable, if there is one.
 */
package com.talvovex.kidspainta;

import android.widget.Toast;

import com.talvovex.util.Game;

class ScreenshotSavedRunnable implements Runnable {
	ScreenshotSavedRunnable(ScreenshotCaptureCallback screenshotCaptureCallback,
			String pFilePath, Runnable completionCallback) {
		callback = screenshotCaptureCallback;
		filePath = pFilePath;
		this.completionCallback = completionCallback;
	}

	@Override
	public void run() {
		// Save to gallery
		callback.activity.insertIntoGallery(filePath, "Kids Paint Screenshot",
				"The screenshot was taken in Kids Paint.",
				System.currentTimeMillis(), 0);
		// Only a successful capture updates lastScreenshotPath, so after a failure it still holds
		// the previous screenshot's path.
		Game.lastScreenshotPath = filePath;
		Game.showToast("Screenshot: " + filePath + " taken!", Toast.LENGTH_SHORT);
		if (completionCallback != null) {
			// The completion runnable is posted after the gallery insert, the path update and the
			// toast, so it sees all three done.
			Game.handler.post(completionCallback);
		}
	}

	private final String filePath;
	private final Runnable completionCallback;

	final ScreenshotCaptureCallback callback;

}
