/*
 * Timer callback that ends a page turn by showing the arrows again: the back arrow unless the
 * target chapter is 0, and the forward arrow unless it is 8.
 */
package com.talvovex.game.editor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ArrowVisibilityCallback implements ITimerCallback {
    final ChapterSelectScene scene;
    private final int toChapter;

    ArrowVisibilityCallback(ChapterSelectScene scene, int toChapter) {
        this.scene = scene;
        this.toChapter = toChapter;
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        if (toChapter > 0)
            scene.prevArrow.setVisible(true);
        if (toChapter < 8)
            scene.nextArrow.setVisible(true);
    }
}
