/*
 * Builds a sliding color picker from two layers. The board layer holds a grid of palette tiles and
 * a rainbow button. The tab layer holds four recent-color tabs that either sit open below the
 * board or tuck up behind it. Tapping a tile or a tab calls selectTile, which animates it and
 * sends its color to the scene as a ColorTint, and applyTileColor pushes the selected color to the
 * front of the tabs. raise and lower slide both layers, while collapse and expand slide only the
 * tab layer and add or remove the tabs' touch areas in step with panelOpen.
 */
package com.talvovex.game.editor;

import android.graphics.Color;
import android.graphics.PointF;

import com.talvovex.util.Game;
import com.talvovex.tint.ColorTint;
import com.talvovex.tint.RainbowTint;
import com.talvovex.view.SpriteFactory;
import com.talvovex.entity.DitheredSprite;
import com.talvovex.entity.HighlightSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Implements a color selection UI.
 * 
 */
public class ColorBoard extends Entity {

    /**
     * True while the tab layer is shown below the board; it picks the formula in computeSlideY and
     * getBottomY and decides whether registerTouchAreas includes the tabs.
     */
    protected boolean panelOpen = true;
    protected boolean raised = true;

    /**
     * Board Y when lowered; raise moves it back to 0.
     */
    private static final float HIDDEN_Y = -90;
    /**
     * Offset of the tab layer below the board's Y while the panel is open.
     */
    private static final float SHOWN_Y = 250;
    private static final float SLIDE_DURATION = 0.5f;
    private static final float FAST_SLIDE_DURATION = 0.3f;
    private static final float PANEL_PADDING = 15;
    private static final float TILE_SIZE = 42;
    private static final float LABEL_OFFSET = 10;
    private static final float LABEL_HEIGHT = 18;
    private static final int SWATCH_COUNT = 4;

    private static final PointF GRID_ORIGIN = new PointF(14, 10);
    private static final PointF[] TAB_POSITIONS = { new PointF(12, 82),
            new PointF(59, 82), new PointF(107, 82), new PointF(154, 82) };

    /**
     * Five rows of five packed ARGB ints; every row must be as long as row 0, because
     * initColorComponents and initTiles size their arrays from PALETTE[0].length.
     */
    public static final int[][] PALETTE = {
            { -6397388, -7077888, -65536, -30938, -8704 },
            { -1179787, -7281920, -12790272, -15754496, -16711774 },
            { -16713985, -14183937, -16762955, -9437020, -6601729 },
            { -49695, -22838, -65421, -3211171, -16777216 },
            { -12237499, -8684677, -4671304, -1447447, -1 }
    };

    /**
     * Static and filled once for all boards. Index 0 holds alpha, 1 red, 2 green and 3 blue, each
     * as the channel over 255, so 255 becomes 1.0.
     */
    private static float[][][] COLOR_COMPONENTS = null;

    private DitheredSprite tabLayer;
    private DitheredSprite boardLayer;
    private AnimatedSprite[][] tiles;
    private AnimatedSprite[] tabs;
    protected AnimatedSprite selectedTile = null;
    private HighlightSprite rainbowButton = null;

    private EditorScene scene;

    public ColorBoard(EditorScene scene, VertexBufferObjectManager manager) {
        this.scene = scene;

        // Components come first because initTiles reads them, and layers come before tiles and
        // tabs because those attach to the layers.
        initColorComponents();
        initLayers();
        initTiles();
        initTabs();
    }

    private float computeSlideY(float y) {
        // When open, the tab layer sits SHOWN_Y below y: 250 when the board is raised and 160 when
        // it is lowered to -90. When closed, its bottom sits PANEL_PADDING below the board's
        // bottom edge, which tucks it behind the board.
        return panelOpen ? SHOWN_Y + y : boardLayer.getHeight() + y
                - tabLayer.getHeight() + PANEL_PADDING;
    }

    void selectTile(AnimatedSprite tile) {
        // Hidden tiles ignore selection. The previous tile's animation stops first, then this one
        // animates at 120 ms per frame, and its alpha and RGB become the scene's fill ColorTint.
        if (tile.isVisible()) {
            clearSelection();
            tile.animate(120, 0);
            scene.setFillColor(new ColorTint(Game.argb(tile.getAlpha(),
                    tile.getRed(), tile.getGreen(), tile.getBlue())));
            selectedTile = tile;
        }
    }

    private void initColorComponents() {
        if (COLOR_COMPONENTS == null) {
            COLOR_COMPONENTS = new float[4][PALETTE.length][PALETTE[0].length];
            for (int r = 0; r < PALETTE.length; r++) {
                for (int c = 0; c < PALETTE[0].length; c++) {
                    COLOR_COMPONENTS[0][r][c] = Color.alpha(PALETTE[r][c]) / 255.0f;
                    COLOR_COMPONENTS[1][r][c] = Color.red(PALETTE[r][c]) / 255.0f;
                    COLOR_COMPONENTS[2][r][c] = Color.green(PALETTE[r][c]) / 255.0f;
                    COLOR_COMPONENTS[3][r][c] = Color.blue(PALETTE[r][c]) / 255.0f;
                }
            }
        }
    }

    private void initLayers() {
        // Both layers share x 430. The tab layer starts at SHOWN_Y and the board at 0, matching
        // the initial open and raised flags.
        tabLayer = SpriteFactory.newDitheredSprite(430, SHOWN_Y,
                Game.toolbox.colorSubPadRegion);
        attachChild(tabLayer);
        boardLayer = SpriteFactory.newDitheredSprite(430, 0,
                Game.toolbox.colorPadRegion);
        attachChild(boardLayer);

        rainbowButton = SpriteFactory.newPanel(0, 0,
                Game.toolbox.rainbowRegion);
        // The position is in board-layer coordinates, so the button moves with the board.
        rainbowButton.setPosition(209, 312);
        rainbowButton.setTouchListener(new BackButtonListener(this));
        boardLayer.attachChild(rainbowButton);
    }

    private void initTiles() {
        tiles = new AnimatedSprite[PALETTE.length][PALETTE[0].length];

        for (int r = 0; r < PALETTE.length; r++) {
            for (int c = 0; c < PALETTE[r].length; c++) {
                // Each tile gets its own deep copy of the cell region and is placed on a 52 by 60
                // grid from GRID_ORIGIN; row 2, column 3 lands at (170, 130).
                tiles[r][c] = new SwatchSprite(this, 0, 0, TILE_SIZE, TILE_SIZE,
                        Game.toolbox.colorCellRegion.deepCopy(),
                        SpriteFactory.getBufferManager());
                Game.setNormalBlend(tiles[r][c]);
                tiles[r][c].setPosition(GRID_ORIGIN.x + 52.0f * c,
                        GRID_ORIGIN.y + 60.0f * r);
                // setColor takes red, green, blue and then alpha, so the component planes are read
                // in the order 1, 2, 3, 0.
                tiles[r][c].setColor(COLOR_COMPONENTS[1][r][c],
                        COLOR_COMPONENTS[2][r][c], COLOR_COMPONENTS[3][r][c],
                        COLOR_COMPONENTS[0][r][c]);
                boardLayer.attachChild(tiles[r][c]);
            }
        }
    }

    private void initTabs() {
        tabs = new AnimatedSprite[SWATCH_COUNT];

        for (int i = 0; i < tabs.length; i++) {
            // Tabs are TabSprites, so tapping one passes the tab itself to selectTile and makes
            // its color the fill.
            tabs[i] = new TabSprite(this, 0, 0, TILE_SIZE, TILE_SIZE,
                    Game.toolbox.colorCellRegion.deepCopy(),
                    SpriteFactory.getBufferManager());
            Game.setNormalBlend(tabs[i]);
            tabs[i].setPosition(TAB_POSITIONS[i].x, TAB_POSITIONS[i].y);
            tabLayer.attachChild(tabs[i]);
        }
    }

    /**
     * Sends a RainbowTint to the scene; the current tile selection is not cleared here.
     */
    final void selectRainbow() {
        scene.setFillColor(new RainbowTint());
    }

    private void registerTabTouchAreas() {
        for (int i = 0; i < tabs.length; i++) {
            Game.scene.registerTouchArea(tabs[i]);
        }
    }

    private void unregisterTabTouchAreas() {
        for (int i = 0; i < tabs.length; i++) {
            Game.scene.unregisterTouchArea(tabs[i]);
        }
    }

    public void registerTouchAreas() {
        for (int r = 0; r < tiles.length; r++) {
            for (int c = 0; c < tiles[r].length; c++) {
                Game.scene.registerTouchArea(tiles[r][c]);
            }
        }
        Game.scene.registerTouchArea(rainbowButton);
        // Tabs are touchable only while the panel is open, matching collapse and expand.
        if (panelOpen) {
            registerTabTouchAreas();
        }
    }

    public void selectTileAt(int r, int c) {
        selectTile(tiles[r][c]);
    }

    public void unregisterTouchAreas() {
        for (int r = 0; r < tiles.length; r++) {
            for (int c = 0; c < tiles[r].length; c++) {
                Game.scene.unregisterTouchArea(tiles[r][c]);
            }
        }
        Game.scene.unregisterTouchArea(rainbowButton);
        // Tabs are unregistered whether or not they were registered.
        unregisterTabTouchAreas();
    }

    public void raise() {
        raised = true;
        // Clearing modifiers stops any slide in progress, and starting from the current Y lets a
        // reversed slide carry on from where the layer is.
        boardLayer.clearEntityModifiers();
        boardLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
                boardLayer.getY(), 0, EaseBackOut.getInstance()));
        tabLayer.clearEntityModifiers();
        tabLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
                tabLayer.getY(), computeSlideY(0), EaseBackOut.getInstance()));
    }

    public void lower() {
        raised = false;
        boardLayer.clearEntityModifiers();
        boardLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
                boardLayer.getY(), HIDDEN_Y, EaseBackOut.getInstance()));
        tabLayer.clearEntityModifiers();
        tabLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
                tabLayer.getY(), computeSlideY(HIDDEN_Y), EaseBackOut
                        .getInstance()));
    }

    public void collapse() {
        // panelOpen is cleared before computeSlideY runs, so the closed formula gives the target.
        panelOpen = false;
        tabLayer.clearEntityModifiers();
        tabLayer.registerEntityModifier(new MoveYModifier(FAST_SLIDE_DURATION,
                tabLayer.getY(), computeSlideY(boardLayer.getY())));
        unregisterTabTouchAreas();
    }

    public void expand() {
        panelOpen = true;
        tabLayer.clearEntityModifiers();
        // With the board at 0, the tab layer returns to 250, the same spot computeSlideY gives
        // when open.
        tabLayer.registerEntityModifier(new MoveYModifier(FAST_SLIDE_DURATION,
                tabLayer.getY(), boardLayer.getY() + SHOWN_Y));
        registerTabTouchAreas();
    }

    public void applyTileColor() {
        if (selectedTile != null) {
            float red = selectedTile.getRed();
            float green = selectedTile.getGreen();
            float blue = selectedTile.getBlue();
            // retain uniqueness in swatches
            for (int i = 0; i < tabs.length; i++) {
                // Uses an exact float match of red, green and blue against every tab, so a color
                // already shown leaves the tabs unchanged; alpha is neither compared nor copied.
                if (tabs[i].getRed() == red && tabs[i].getGreen() == green
                        && tabs[i].getBlue() == blue) {
                    return;
                }
            }

            // Shifts the colors one tab right and drops the last, then puts the new color first:
            // tabs A, B, C, D with new E become E, A, B, C.
            for (int i = tabs.length - 1; i > 0; i--) {
                tabs[i].setRed(tabs[i - 1].getRed());
                tabs[i].setGreen(tabs[i - 1].getGreen());
                tabs[i].setBlue(tabs[i - 1].getBlue());
            }
            tabs[0].setColor(red, green, blue);
        }
    }

    public void clearSelection() {
        if (selectedTile != null) {
            selectedTile.stopAnimation();
            // Puts the deselected tile back on its first frame.
            selectedTile.setCurrentTileIndex(0);
            selectedTile = null;
        }
    }

    /**
     * Measured from the board's Y. When open it is the bottom of the tab layer; otherwise it is
     * the bottom of the rainbow button, whose Y is already in board-layer coordinates.
     */
    public float getBottomY() {
        return panelOpen ? tabLayer.getY() + tabLayer.getHeight()
                - boardLayer.getY() : rainbowButton.getY() + rainbowButton.getHeight();
    }

    public float getBoardWidth() {
        return boardLayer.getWidth();
    }
}
