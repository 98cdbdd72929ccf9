/*
 * Sprite that displays a PageHistoryView's canvas texture and hands every touch on it to that
 * view's handleTouch. handleTouch drives the drawing and records undo pages, and its result is
 * returned as this area's touch result.
 */
package com.talvovex.game.editor;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.talvovex.entity.DitheredSprite;

class HistoryTouchArea extends DitheredSprite {
    final PageHistoryView owner;

    HistoryTouchArea(PageHistoryView owner, float x, float y, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        return owner.handleTouch(event, x, y);
    }
}
