/*
 * Receives the color chosen in a ColorPickerDialog and copies it into the activity's current
 * color, the color chooser button's background and the painter.
 */
package com.talvovex.kidcoloringbook;

class BackgroundColorCallback implements ColorPickerDialog.ColorPickerListener {
	final ColorPickerOpenClickListener parent;

	BackgroundColorCallback(ColorPickerOpenClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Cancelling leaves the current color, the button and the painter unchanged.
	 */
	@Override
	public void onCancel(ColorPickerDialog dialog) {
	}

	@Override
	public void onColorSelected(ColorPickerDialog dialog, int color) {
		parent.activity.currentColor = color;
		parent.activity.colorChooserButton
				.setBackgroundColor(parent.activity.currentColor);
		parent.activity.painter.setColor(color);
	}
}
