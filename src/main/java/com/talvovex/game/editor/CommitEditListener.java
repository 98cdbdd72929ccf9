package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#growBrush()} on tap.
 * 
 */
class CommitEditListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    CommitEditListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap grows the brush one step; the button and touch coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.growBrush();
    }
}
