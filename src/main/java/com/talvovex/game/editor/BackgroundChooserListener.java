/*
 * Passes any tap on its touch sprite to the editor scene's background chooser request, ignoring
 * the button and the touch coordinates.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Triggers background chooser dialog.
 * 
 */
class BackgroundChooserListener implements HighlightSprite.TouchListener {

    final EditorScene scene;

    BackgroundChooserListener(EditorScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        scene.requestBackgroundChooser();
    }
}
