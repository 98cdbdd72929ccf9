/*
 * Despite the class name, taps never reach undo; the sprite and tap coordinates are ignored, and
 * only the owning scene is used.
 */
package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Clear button: clears the drawing through EditorScene.clear.
 */
class UndoListener implements HighlightSprite.TouchListener {
	final EditorScene owner;

	UndoListener(EditorScene owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onTap(HighlightSprite sprite, float x, float y) {			
		owner.clear();			
	}

}
