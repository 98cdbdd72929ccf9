// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

/**
 * There is no renderer to read back, so a capture is a plain white PNG of the asked size.
 */
public class ScreenCapture extends Entity {

	/**
	 * Runs at once and calls back before returning, whereas AndEngine's ScreenCapture captures
	 * only on its next draw.
	 */
	public void capture(int pCaptureWidth, int pCaptureHeight, String pFilePath,
			IScreenCaptureCallback pScreenCaptureCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight,
					Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.WHITE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pScreenCaptureCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
