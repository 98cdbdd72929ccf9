package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#requestHidePanels()} on tap.
 * 
 */
class PostToHandlerListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    PostToHandlerListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap asks the scene to hide its panels; the button and coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.requestHidePanels();
    }
}
