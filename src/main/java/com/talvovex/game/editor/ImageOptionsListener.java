/*
 * Passes any tap on its tiled touch sprite to the scene's background mode dialog request; the
 * sprite and coordinates are ignored.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.TiledTouchSprite;

/**
 * Calls {@link EditorScene#requestBackgroundModeDialog()} on tap.
 * 
 */
class ImageOptionsListener implements TiledTouchSprite.TouchListener {

    final EditorScene scene;

    ImageOptionsListener(EditorScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(TiledTouchSprite pButton, float pTouchX, float pTouchY) {
        scene.requestBackgroundModeDialog();
    }
}
