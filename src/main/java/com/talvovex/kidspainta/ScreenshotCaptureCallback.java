/*
 * Receives the outcome of the ScreenCapture started by captureScreenshot. Each outcome is handed
 * to runOnUiThread as a ScreenshotFailedRunnable or a ScreenshotSavedRunnable. Those carry the
 * file path and the caller's completion runnable, and reach KidsPaintA through this object's
 * activity field.
 */
package com.talvovex.kidspainta;

import org.andengine.entity.util.ScreenCapture;

class ScreenshotCaptureCallback implements ScreenCapture.IScreenCaptureCallback {

	final KidsPaintA activity;

	ScreenshotCaptureCallback(KidsPaintA activity, Runnable r) {
		this.activity = activity;
		completionCallback = r;
	}

	@Override
	public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
		activity.runOnUiThread(new ScreenshotFailedRunnable(this, pFilePath,
				completionCallback));
	}

	@Override
	public void onScreenCaptured(final String pFilePath) {
		activity.runOnUiThread(new ScreenshotSavedRunnable(this, pFilePath,
				completionCallback));
	}

	/**
	 * May be null. Both runnables check for null before posting it.
	 */
	private final Runnable completionCallback;

}
