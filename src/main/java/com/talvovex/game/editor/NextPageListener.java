/*
 * Turns a tap on the forward arrow into goNext, which does nothing once the scene is at chapter 8.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

class NextPageListener implements HighlightSprite.TouchListener {
    final ChapterSelectScene scene;

    NextPageListener(ChapterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(HighlightSprite sprite, float x, float y) {
        scene.goNext();
    }
}
