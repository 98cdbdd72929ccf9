/*
 * Finishes loading on the UI side when FillThread sends message 1: clears the loading flag,
 * dismisses the progress dialog and redraws.
 */
package com.talvovex.kidcoloringbook;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final Painter painter;

	ProgressHandler(Painter painter) {
		this.painter = painter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			painter.loading = false;
			painter.progressDialog.dismiss();
			painter.refresh();
		}
	}

}
