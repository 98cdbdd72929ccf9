package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#showForegroundPicker()} on tap.
 * 
 */
class ReloadPuzzleListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    ReloadPuzzleListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap opens the foreground picker through the scene; the button and coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.showForegroundPicker();
    }
}
