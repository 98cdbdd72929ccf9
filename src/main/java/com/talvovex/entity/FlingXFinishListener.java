/*
 * Ends a horizontal fling started in DraggableRectangle.onFling by running the rectangle's
 * horizontal snap, the same step a slow release takes. The start callback does nothing.
 */
package com.talvovex.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class FlingXFinishListener implements IEntityModifier.IEntityModifierListener {

	final DraggableRectangle owner;

	FlingXFinishListener(DraggableRectangle owner) {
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
