package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#save()} on tap.
 * 
 */
class LeaveListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    LeaveListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap saves through the scene; the coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.save();
    }
}
