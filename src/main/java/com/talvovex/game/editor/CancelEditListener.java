package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#shrinkBrush()} on tap.
 * 
 */
class CancelEditListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    CancelEditListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap shrinks the brush one step; the button and touch coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.shrinkBrush();
    }
}
