/*
 * Turns a tap on the back arrow into goPrev, which does nothing once the scene is at chapter 0.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

class PrevPageListener implements HighlightSprite.TouchListener {
    final ChapterSelectScene scene;

    PrevPageListener(ChapterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(HighlightSprite sprite, float x, float y) {
        scene.goPrev();
    }
}
