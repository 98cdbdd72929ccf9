/*
 * Completion callback for DraggableRectangle.animateToX. When the back-out slide ends, after
 * overshooting its target, it runs the rectangle's horizontal snap; the start callback does
 * nothing.
 */
package com.talvovex.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class BackOutFinishListener implements IEntityModifier.IEntityModifierListener {

    final DraggableRectangle owner;

    BackOutFinishListener(DraggableRectangle owner) {
        this.owner = owner;
    }


    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
        this.owner.snapToHorizontalBounds();
    }
}
