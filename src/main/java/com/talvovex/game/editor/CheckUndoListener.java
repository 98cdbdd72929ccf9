package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#checkUndoAvailable()} on tap.
 * 
 */
class CheckUndoListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    CheckUndoListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Tapping only checks undo availability through the scene; no undo runs here.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.checkUndoAvailable();
    }
}
