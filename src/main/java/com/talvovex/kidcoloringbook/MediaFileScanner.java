/*
 * Asks the system media scanner to index one file: the constructor connects, the connected
 * callback starts the scan of the stored path and type, and scan completion disconnects.
 */
package com.talvovex.kidcoloringbook;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private String filePath = "";
	private String mimeType = "";
	private MediaScannerConnection connection = null;

	public MediaFileScanner(Context context, String filePath, String mimeType) {
		this.filePath = filePath;
		this.mimeType = mimeType;
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	public void onMediaScannerConnected() {
		connection.scanFile(filePath, mimeType);
	}

	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();
	}

}
