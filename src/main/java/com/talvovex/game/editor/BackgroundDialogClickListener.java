/*
 * Handles a choice in the background mode dialog. The picked row goes through
 * BackgroundLayer.modeForIndex to set the layer's mode. Rows 0 and 1 also set the fill to white or
 * black, and then the dialog closes.
 */
package com.talvovex.game.editor;

import android.content.DialogInterface;

/**
 * Applies the background mode picked in the dialog.
 * 
 */
class BackgroundDialogClickListener implements
        DialogInterface.OnClickListener {

    final BackgroundDialogTask dialog;

    BackgroundDialogClickListener(BackgroundDialogTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        this.dialog.scene.controller.getBackgroundLayer().setMode(
                BackgroundLayer.modeForIndex(item));
        if (item == 0) {
            this.dialog.scene.controller.getBackgroundLayer().setColor(1, 1, 1);
        } else if (item == 1) {
            this.dialog.scene.controller.getBackgroundLayer().setColor(0, 0, 0);
        }
        // The parameter shadows the field, so this dismisses the Android dialog itself; it closes
        // even when setMode refused an image mode.
        dialog.dismiss();
    }
}
