/*
 * Attached to the first half of the selection bar's flip. When the bar has been squashed to zero
 * height, it switches the bar's side to the stored value and recenters the bar on the tile
 * selected at that moment, before the scale back.
 */
package com.talvovex.game.editor;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class SelectionBarListener implements IEntityModifier.IEntityModifierListener {
	final EditorScene owner;
	private final boolean flipped;
	
	SelectionBarListener(EditorScene owner, boolean flipped) {
		this.owner = owner;
		this.flipped = flipped;
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		owner.selectionBar.setExpanded(flipped);
		owner.selectionBar.setX(owner.selectedTile.getX() + owner.selectedTile.getWidth() / 2
				- owner.selectionBar.getCenterX());
	}

}
