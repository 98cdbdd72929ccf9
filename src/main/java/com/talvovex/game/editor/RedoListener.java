/*
 * Sends each tap on the redo button to EditorScene.redo, which shows a toast when nothing is left
 * to redo.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

class RedoListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	RedoListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float x, float y) {			
		owner.redo();			
	}

}
