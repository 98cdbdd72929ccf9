package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Undo button: clears the drawing through EditorScene.undo.
 */
class UndoListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	UndoListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float X, float Y) {			
		owner.undo();			
	}

}
