/*
 * Passes each tap on the editor's arrow sprite to EditorScene.onArrowButtonClicked, which toggles
 * the panels; the sprite and tap coordinates are ignored.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

class ArrowClickListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	ArrowClickListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float x, float y) {					
		owner.onArrowButtonClicked();
	}

}
