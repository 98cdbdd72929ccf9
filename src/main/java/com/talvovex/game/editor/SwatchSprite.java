/*
 * A palette tile that, on touch down, hands itself to its board's selectTile, which animates it
 * and sets the scene's fill from its color.
 */
package com.talvovex.game.editor;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Represents a color selection swatch.
 * 
 */
class SwatchSprite extends AnimatedSprite {

    final ColorBoard board;

    SwatchSprite(ColorBoard board, float pX, float pY,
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
        // Returns true for every event, including moves and ups, so the touch is consumed; only
        // the down event selects.
        return true;
    }
}
