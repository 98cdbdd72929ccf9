/*
 * Timer callback that fires halfway through a page turn, once the cells have faded out. It loads
 * the target chapter's pictures into the cell atlases and then fades every cell back in over 0.25
 * s.
 */
package com.talvovex.game.editor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

class ShowPageCallback implements ITimerCallback {
    final ChapterSelectScene scene;
    private final int toChapter;

    ShowPageCallback(ChapterSelectScene scene, int toChapter) {
        this.scene = scene;
        this.toChapter = toChapter;
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        scene.loadChapter(toChapter);
        for (int i = 0; i < scene.cells.length; i++) {
            // Dropping the fade-out first leaves the fade-in as the only modifier setting alpha.
            scene.cells[i].clearEntityModifiers();
            scene.cells[i].registerEntityModifier(new AlphaModifier(0.25f, 0, 1, EaseSineOut.getInstance()));
        }
    }
}
