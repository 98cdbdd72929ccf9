/*
 * A recent-color tab that, on touch down, passes itself to the board's selectTile, so its color
 * becomes the fill just as with a palette tile.
 */
package com.talvovex.game.editor;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Represents a color selection tab.
 * 
 */
class TabSprite extends AnimatedSprite {

    final ColorBoard board;

    TabSprite(ColorBoard board, float pX, float pY,
            float pTileWidth, float pTileHeight,
            ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pVertexBufferObjectManager);
        this.board = board;
    }

    @Override
    public boolean onAreaTouched(TouchEvent evt, float pTouchX, float pTouchY) {
        if (evt.isActionDown()) {
            board.selectTile(this);
        }
        // True for every event kind, so touches on the tab are consumed; only the down event
        // selects.
        return true;
    }
}
