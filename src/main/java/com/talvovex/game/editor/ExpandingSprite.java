/*
 * Lays out four sprites inside this sprite. setup creates the first two from toolbox regions and
 * attaches them, takes the third and fourth from the caller, then calls setExpanded(true).
 * setExpanded moves all four onto one of two fixed point sets, in a different order for each
 * state. setup must run before setExpanded or getCenterX, because the sprite fields are null until
 * then.
 */
package com.talvovex.game.editor;

import android.graphics.PointF;

import com.talvovex.util.Game;
import com.talvovex.view.SpriteFactory;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ExpandingSprite extends Sprite {

    // --------------------------------------------------
    // CONSTANTS
    // --------------------------------------------------

    private static final PointF[] COLLAPSED_POINTS = { new PointF(11, 11),
            new PointF(71, 23), new PointF(112, 28), new PointF(139, 23) };

    /**
     * The expanded layout fills these points with fourth, second, third and first; the collapsed
     * layout uses first, fourth, second and third, so the first sprite moves from the left end to
     * the right.
     */
    private static final PointF[] EXPANDED_POINTS = { new PointF(10, 23),
            new PointF(45, 28), new PointF(75, 23), new PointF(115, 11) };

    // --------------------------------------------------
    // FIELDS
    // --------------------------------------------------

    private Sprite firstSprite;

    private Sprite secondSprite;

    private Sprite thirdSprite;

    private Sprite fourthSprite;

    private boolean expanded = false;

    // --------------------------------------------------
    // CONSTRUCTOR
    // --------------------------------------------------

    public ExpandingSprite(float pX, float pY, float pWidth, float pHeight,
            ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion,
                pVertexBufferObjectManager);
    }

    public ExpandingSprite(float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    // --------------------------------------------------
    // GETTERS & SETTERS
    // --------------------------------------------------

    public float getCenterX() {
        // Horizontal middle of the first sprite in this sprite's coordinates, so it follows the
        // layout; a 40-wide first sprite gives 31 when collapsed and 135 when expanded.
        return firstSprite.getX() + firstSprite.getWidth() / 2;
    }

    public void setup(Sprite third, Sprite fourth) {
        firstSprite = SpriteFactory.newSprite(0, 0,
                Game.toolbox.sphereRegion);
        this.attachChild(firstSprite);

        secondSprite = SpriteFactory.newSprite(0, 0,
                Game.toolbox.brushesRegion);
        this.attachChild(secondSprite);

        // The third and fourth sprites are only stored here, not attached, unlike the first two.
        thirdSprite = third;
        fourthSprite = fourth;

        setExpanded(true);
    }

    public void setExpanded(boolean newValue) {
        this.expanded = newValue;
        if (newValue) {
            // expanded
            fourthSprite.setPosition(EXPANDED_POINTS[0].x, EXPANDED_POINTS[0].y);
            secondSprite.setPosition(EXPANDED_POINTS[1].x, EXPANDED_POINTS[1].y);
            thirdSprite.setPosition(EXPANDED_POINTS[2].x, EXPANDED_POINTS[2].y);
            firstSprite.setPosition(EXPANDED_POINTS[3].x, EXPANDED_POINTS[3].y);
        } else {
            // collapsed
            firstSprite.setPosition(COLLAPSED_POINTS[0].x,
                    COLLAPSED_POINTS[0].y);
            fourthSprite.setPosition(COLLAPSED_POINTS[1].x,
                    COLLAPSED_POINTS[1].y);
            secondSprite.setPosition(COLLAPSED_POINTS[2].x,
                    COLLAPSED_POINTS[2].y);
            thirdSprite.setPosition(COLLAPSED_POINTS[3].x,
                    COLLAPSED_POINTS[3].y);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}
