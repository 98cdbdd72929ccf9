package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#undo()} on tap.
 * 
 */
class CheckUndoListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    CheckUndoListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap undoes through the scene, which shows a toast when nothing is left to undo.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.undo();
    }
}
