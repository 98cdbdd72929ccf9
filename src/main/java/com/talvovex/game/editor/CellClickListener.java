/*
 * Passes a tap on a chapter cell to the scene, which opens that cell's picture and then hides
 * itself.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

class CellClickListener implements HighlightSprite.TouchListener {
    final ChapterSelectScene scene;

    CellClickListener(ChapterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(HighlightSprite sprite, float x, float y) {
        scene.onCellTapped(sprite);
    }
}
