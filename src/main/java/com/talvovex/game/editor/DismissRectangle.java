/*
 * A full-scene touch rectangle for EditorScene: a touch-down while the panels are shown hides
 * them. Every touch it receives is reported as handled by returning true, including moves, ups and
 * touches while the panels are hidden.
 */
package com.talvovex.game.editor;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DismissRectangle extends Rectangle {
	final EditorScene owner;

	DismissRectangle(EditorScene owner, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()
				&& owner.isShown()) {				
			owner.hidePanels();
		}
		return true;
	}	
	
}
