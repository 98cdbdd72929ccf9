/*
 * Forwards the color picker's Cancel button press to the picker's listener as onCancel; with no
 * listener set, nothing happens.
 */
package com.talvovex.kidcoloringbook;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ColorPickerDialog dialog;

	CancelClickListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		if (dialog.listener != null) {
			dialog.listener.onCancel(dialog);
		}
	}
}
