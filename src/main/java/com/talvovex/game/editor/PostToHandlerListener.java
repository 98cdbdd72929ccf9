package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Calls {@link EditorScene#postToHandler()} on tap.
 * 
 */
class PostToHandlerListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    PostToHandlerListener(EditorScene scene) {
        this.scene = scene;
    }

    /**
     * Any tap forwards to the scene's handler call; the button and coordinates are ignored.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.postToHandler();
    }
}
