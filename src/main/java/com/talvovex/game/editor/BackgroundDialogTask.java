/*
 * Builds and shows a single-choice dialog of seven background options, pre-checking the row that
 * the layer's getModeIndex returns; BackgroundDialogClickListener handles a tap.
 */
package com.talvovex.game.editor;

import android.app.AlertDialog;

import com.talvovex.util.Game;

/**
 * Shows a dialog for choosing the background mode.
 * 
 */
class BackgroundDialogTask implements Runnable {

    final EditorScene scene;

    BackgroundDialogTask(EditorScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.activity);
        builder.setTitle("Select background mode");
        // Row order must match getModeIndex and modeForIndex: White and Black both mean COLOR,
        // then Tiled through Zoom are rows 2 to 6.
        builder.setSingleChoiceItems(new String[] { "White Color",
                "Black Color", "Tiled", "Stretched", "Original", "Center",
                "Zoom" }, scene.controller.getBackgroundLayer().getModeIndex(),
                new BackgroundDialogClickListener(this));
        builder.create().show();
    }
}
