/*
 * Listener for the scene's shrink animation. When the scale reaches zero it hides the scene and
 * posts the stored onHidden runnable once through Game.handler, clearing it so a later hide does
 * not run it again.
 */
package com.talvovex.game.editor;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

import com.talvovex.util.Game;

class HideOnFinishListener implements IEntityModifier.IEntityModifierListener {
    final ChapterSelectScene scene;

    HideOnFinishListener(ChapterSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
        scene.setVisible(false);
        if (scene.onHidden != null) {
            Game.handler.post(scene.onHidden);
            scene.onHidden = null;
        }
    }
}
