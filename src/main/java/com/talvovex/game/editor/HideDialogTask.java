package com.talvovex.game.editor;

import com.talvovex.util.Game;

/**
 * Asks the activity to hide its dialog.
 * 
 */
class HideDialogTask implements Runnable {

    final EditorScene scene;

    HideDialogTask(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Delegates to the shared Game.activity, which defines what hiding does.
     */
    @Override
    public void run() {
        Game.activity.tryClickArrowButton();
    }
}
