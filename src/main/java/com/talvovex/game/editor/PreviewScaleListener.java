/*
 * Listens on the second half of the selection bar's flip, the scale back to full height. Once that
 * finishes, the preview is placed beside the bar's new position and shown again.
 */
package com.talvovex.game.editor;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class PreviewScaleListener implements IEntityModifier.IEntityModifierListener {
	final EditorScene owner;	
	
	PreviewScaleListener(EditorScene owner) {
		this.owner = owner;		
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		owner.updatePreviewPosition();
	}

}
