/*
 * Builds the painter's fill state off the UI thread, stores it on the painter, then posts message
 * 1 so ProgressHandler finishes loading.
 */
package com.talvovex.kidcoloringbook;

import android.os.Handler;
import android.os.Message;

class FillThread extends Thread {

	final Painter painter;

	private final Handler handler;

	FillThread(Painter painter, Handler handler) {
		this.painter = painter;
		this.handler = handler;
	}

	@Override
	public void run() {
		painter.fillState = painter.buildFillState(painter.bitmap);
		Message message = handler.obtainMessage(1);
		handler.sendMessage(message);
	}

}
