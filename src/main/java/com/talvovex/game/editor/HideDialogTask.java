package com.talvovex.game.editor;

import com.talvovex.util.Game;

/**
 * Asks the activity to hide the panels if they are shown.
 * 
 */
class HideDialogTask implements Runnable {

    final EditorScene scene;

    HideDialogTask(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Delegates to the shared Game.activity, which clicks the arrow only while the panels show.
     */
    @Override
    public void run() {
        Game.activity.tryClickArrowButton();
    }
}
