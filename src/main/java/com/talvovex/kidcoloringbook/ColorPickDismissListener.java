/*
 * Forwards a color picked on the wheel to the dialog's own listener, then dismisses the dialog so
 * that one pick closes it.
 */
package com.talvovex.kidcoloringbook;

class ColorPickDismissListener implements ColorPickerDialog2.OnColorPickedListener {
	final ColorPickerDialog2 dialog;

	ColorPickDismissListener(ColorPickerDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onColorPicked(int color) {
		dialog.listener.onColorPicked(color);
		dialog.dismiss();
	}

}
