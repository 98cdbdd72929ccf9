/*
 * Drives the painting screen through taps, drags and keys at screen coordinates, as a user would.
 * It checks that the panels slide in and out, and that strokes, tiles, the size buttons and the
 * tile strip behave. It also checks colour sources, undo and redo, clear, and the background-mode
 * dialog. Each test calls start(), which rebuilds the screen. Painting needs the panels hidden
 * first, which is why MENU brackets most strokes.
 */
package com.talvovex.game.editor;

import static com.talvovex.kidspainta.PaintScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;

import com.talvovex.brush.CircleBrush;
import com.talvovex.brush.StampBrush;
import com.talvovex.clipping.ClippedSprite;
import com.talvovex.entity.CanvasBitmapSource;
import com.talvovex.entity.CanvasLayer;
import com.talvovex.util.Game;
import com.talvovex.util.Prefs;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The painting screen, from KidsPaintA's start, through touches on its render view.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintingScreenTest {
	/**
	 * The colour the brush has before any swatch is chosen.
	 */
	private static final int BOARD_COLOR = 0xff454545;
	private static final int RED = 0xffff0000;

	private static EditorScene scene() {
		return Game.toolController.getEditor();
	}

	private static void assertShown(boolean shown) {
		assertEquals(shown, panelsShown());
		// The top panel rests at y 0 when shown and slides up to -196 when hidden.
		assertEquals(shown ? 0 : -196, scene().topLayer.getY(), 0.01);
	}

	/** Hides the panels, paints a stroke across (100..300, 300) and shows the panels again. */
	private static void paintStroke() {
		key(KeyEvent.KEYCODE_MENU);
		drag(100, 300, 300, 300);
		key(KeyEvent.KEYCODE_MENU);
	}

	/** The width of what a single tap paints on row 300, the panels being hidden. */
	private static int stampWidth(float x) {
		// Counts the painted pixels within 40 px of the tap on row 300. That gives the stamp's
		// width, provided it is under 80 px. Callers tap at different x values, so earlier stamps
		// do not overlap.
		tap(x, 300);
		int width = 0;
		for (int i = (int) x - 40; i < x + 40; i++) {
			width += Color.alpha(canvas().getPixel(i, 300)) > 0 ? 1 : 0;
		}
		return width;
	}

	private static void assertColor(int expected, int actual) {
		assertEquals(255, Color.alpha(actual));
		// Two units of slack per channel allow for rounding when the tint is applied.
		assertEquals(Color.red(expected), Color.red(actual), 2);
		assertEquals(Color.green(expected), Color.green(actual), 2);
		assertEquals(Color.blue(expected), Color.blue(actual), 2);
	}

	@Test
	public void startsWithPanelsShownTheSavedBrushRaisedAndTheBoardColour() {
		start();
		assertShown(true);
		assertEquals(1, scene().selectedTile.toolIndex);
		assertTrue(Game.toolController.getTool() instanceof CircleBrush);
		tap(322, 160); // tile 5
		// Starting again restores tile 5 from saved preferences, raised to y 30, with its stamp
		// brush selected.
		start();
		assertShown(true);
		assertEquals(5, scene().selectedTile.toolIndex);
		assertEquals(30, scene().selectedTile.getY(), 0.01);
		assertTrue(Game.toolController.getTool() instanceof StampBrush);
		key(KeyEvent.KEYCODE_MENU);
		tap(360, 300);
		// The stamp takes the board colour.
		assertColor(BOARD_COLOR, canvas().getPixel(360, 304));
	}

	@Test
	public void panelsHideAndShowByArrowOutsideTapMenuBackKeyAndBackButton() {
		start();
		tap(412, 183); // arrow
		assertShown(false);
		// The hidden top panel carries the arrow up with it, so the arrow is now tapped near the
		// top edge.
		tap(412, 15); // the arrow, slid up with the top panel
		assertShown(true);
		tap(200, 300); // outside the panels
		assertShown(false);
		key(KeyEvent.KEYCODE_MENU);
		assertShown(true);
		key(KeyEvent.KEYCODE_BACK);
		assertShown(false);
		key(KeyEvent.KEYCODE_MENU);
		// With the panels shown, the bottom-bar back button hides them rather than closing the
		// activity.
		tap(39, BOTTOM_Y); // back button
		assertShown(false);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void dragPaintsTheColourAndRecordsOneStepAndARecentTab() {
		start();
		key(KeyEvent.KEYCODE_MENU);
		drag(100, 300, 300, 300);
		assertColor(BOARD_COLOR, canvas().getPixel(200, 304));
		// Row 330 lies outside the stroke's width.
		assertEquals(0, canvas().getPixel(200, 330));
		AnimatedSprite[] tabs = ReflectionHelpers.getField(scene().colorBoard, "tabs");
		// The colour that was used goes into the first recent tab.
		assertColor(BOARD_COLOR, Game.argb(1, tabs[0].getRed(), tabs[0].getGreen(), tabs[0].getBlue()));
		PageHistoryView history = Game.toolController.getMainLayer();
		assertTrue(history.undo());
		assertEquals(0, canvas().getPixel(200, 304));
		// The whole drag is one history step, so a second undo finds nothing.
		assertFalse(history.undo());
	}

	@Test
	public void tileTapPicksItsBrushPlusMinusStepItsSizeAndTheStripFlingsWithinBounds() {
		start();
		tap(322, 160); // tile 5
		assertTrue(Game.toolController.getTool() instanceof StampBrush);
		assertEquals(5, Prefs.getCurrentTool());
		key(KeyEvent.KEYCODE_MENU);
		int smallest = stampWidth(150);
		key(KeyEvent.KEYCODE_MENU);
		// The plus and minus buttons change the current stamp's size; the tile stays the same.
		tap(282, 55); // +
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(stampWidth(300) > smallest);
		key(KeyEvent.KEYCODE_MENU);
		tap(217, 55); // -
		// A second minus at the smallest size stays there, so the width equals the first one
		// measured.
		tap(217, 55); // - at the smallest size
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(smallest, stampWidth(450));
		key(KeyEvent.KEYCODE_MENU);
		IEntity strip = scene().selectedTile.getParent();
		// The strip's horizontal bounds are -640 and 20, matching the fling ends checked below.
		drag(400, 25, 100, 25); // a fling to the left stops at the last tiles
		assertEquals(-640, strip.getX(), 0.01);
		drag(200, 25, 300, 25); // a slow drag moves with the finger
		// A slow drag of 100 px moves the strip by about the same amount, give or take 2 px.
		assertEquals(-540, strip.getX(), 2);
		drag(100, 25, 400, 25); // a fling to the right stops at the first tiles
		assertEquals(20, strip.getX(), 0.01);
	}

	@Test
	public void swatchRecentTabAndRainbowSetTheColourOfBrushTilesAndPreview() {
		start();
		tap(569, 31); // the red swatch
		CanvasLayer preview = ReflectionHelpers.getField(scene(), "previewPanel");
		// Choosing a swatch also repaints the preview panel and tints the head of tile 3's bitmap.
		assertColor(RED, preview.getBitmap().getPixel(20, 34));
		ClippedSprite[] tiles = ReflectionHelpers.getField(scene(), "tiles");
		CanvasBitmapSource head = ReflectionHelpers.getField(tiles[3], "bitmapSource");
		assertColor(RED, head.getBitmap().getPixel(22, 20));
		paintStroke();
		assertColor(RED, canvas().getPixel(200, 304));
		tap(465, 31); // the first swatch
		// After another swatch is chosen, the recent tab brings red back for the next stroke.
		tap(463, 353); // the recent tab holding red
		key(KeyEvent.KEYCODE_MENU);
		drag(100, 350, 300, 350);
		assertColor(RED, canvas().getPixel(200, 354));
		key(KeyEvent.KEYCODE_MENU);
		// The rainbow colour changes across the stroke's width: red with no blue at the top edge,
		// and more blue than red with no green at the bottom edge.
		tap(664, 332); // rainbow
		key(KeyEvent.KEYCODE_MENU);
		drag(100, 400, 300, 400);
		int top = canvas().getPixel(200, 394), bottom = canvas().getPixel(200, 405);
		assertTrue(Color.red(top) == 255 && Color.blue(top) == 0);
		assertTrue(Color.blue(bottom) > Color.red(bottom) && Color.green(bottom) == 0);
	}

	@Test
	public void undoAndRedoStepThroughHistoryWithToastsAtEitherEnd() {
		start();
		paintStroke();
		tap(UNDO_X, BOTTOM_Y);
		assertEquals(0, canvas().getPixel(200, 304));
		tap(UNDO_X, BOTTOM_Y);
		// An undo with nothing left shows this toast and leaves the canvas unchanged.
		assertEquals("No more undo available.", ShadowToast.getTextOfLatestToast());
		tap(REDO_X, BOTTOM_Y);
		assertColor(BOARD_COLOR, canvas().getPixel(200, 304));
		tap(REDO_X, BOTTOM_Y);
		assertEquals("No more redo available.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearEmptiesTheCanvasAsOneHistoryStep() {
		start();
		paintStroke();
		// Clear counts as one history step, so undo brings the stroke back.
		tap(CLEAR_X, BOTTOM_Y);
		assertEquals(0, canvas().getPixel(200, 304));
		tap(UNDO_X, BOTTOM_Y);
		assertColor(BOARD_COLOR, canvas().getPixel(200, 304));
	}

	@Test
	public void backgroundModeDialogSetsColourModesAndRefusesImageModesWithoutImage() {
		start();
		tap(MODE_X, BOTTOM_Y);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog opens with the current mode's item checked; at first that is item 0.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(2); // Tiled
		// Idling lets the toast appear and the dialog dismissal run before they are checked.
		idle(100);
		assertEquals("Please select a background image first.", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		tap(MODE_X, BOTTOM_Y);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Black Color is item 1. The next time the dialog opens, that item is checked.
		shadowOf(dialog).clickOnItem(1); // Black Color
		tap(MODE_X, BOTTOM_Y);
		assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
	}
}
