package com.talvovex.game.editor;

import com.talvovex.entity.HighlightSprite;

/**
 * Notifies the color board that its rainbow button was tapped.
 * 
 */
class BackButtonListener implements HighlightSprite.TouchListener {

    final ColorBoard board;

    BackButtonListener(ColorBoard view) {
        this.board = view;
    }

    /**
     * Any tap counts; selectRainbow then sends the scene a RainbowTint.
     */
    @Override
    public void onTap(HighlightSprite pButton, float pTouchX, float pTouchY) {
        board.selectRainbow();
    }
}
