package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Menu button: hides the panels and runs the menu transition.
 */
class MenuListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	MenuListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float X, float Y) {			
		owner.exitToMenu();				
	}

}
