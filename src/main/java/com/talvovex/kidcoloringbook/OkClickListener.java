/*
 * Hands the picker's currentColor, as last set by the touch listeners, to its listener when OK is
 * pressed, if a listener is set.
 */
package com.talvovex.kidcoloringbook;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {

	final ColorPickerDialog dialog;

	OkClickListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		if (dialog.listener != null) {
			dialog.listener.onColorSelected(dialog, dialog.currentColor);
		}
	}
}
