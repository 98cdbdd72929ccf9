package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Share button: hides the panels, saves, then shares the picture.
 */
class MenuListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	MenuListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float x, float y) {			
		owner.share();				
	}

}
