/*
 * Exercises three editor rules directly on the live objects after PaintScreen.start(). The page
 * history keeps a limited number of pages and drops redo on new drawing. The background dialog's
 * items map to and from modes. The recent-colour tabs keep each colour once, in a fixed order.
 */
package com.talvovex.game.editor;

import static com.talvovex.kidspainta.PaintScreen.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import com.talvovex.game.editor.BackgroundLayer.BackgroundMode;
import com.talvovex.util.Game;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

	@Before
	public void setUp() {
		start();
	}

	/** Paints the whole page in the step's colour and records it, as a finished stroke does. */
	private static void step(PageHistoryView history, int n) {
		// The whole page is painted one opaque colour whose low bits carry n. That lets shown()
		// read back which step is on screen from a single pixel.
		history.getCanvas().drawColor(0xff000000 + n, PorterDuff.Mode.SRC);
		history.recordPage();
	}

	private static int shown(PageHistoryView history) {
		return history.getBitmap().getPixel(0, 0) - 0xff000000;
	}

	@Test
	public void historyKeepsTheLastFivePagesAndDrawingOnAnUndonePageDropsItsRedo() {
		PageHistoryView history = Game.toolController.getMainLayer();
		int blank = shown(history);
		step(history, 11);
		step(history, 12);
		assertTrue(history.undo());
		assertTrue(history.undo());
		step(history, 13);
		assertTrue(history.undo());
		assertEquals(blank, shown(history));
		for (int n = 0; n < 3; n++) {
			assertFalse(history.undo());
			assertEquals(blank, shown(history));
		}
		// After steps 1 to 6, undo reaches 5, 4, 3 and 2 and then stops. That means the history
		// holds five pages, 2 to 6, and step 1 has been dropped.
		for (int n = 1; n <= 6; n++) {
			step(history, n);
		}
		for (int n = 5; n >= 2; n--) {
			assertTrue(history.undo());
			assertEquals(n, shown(history));
		}
		assertFalse(history.undo());
		assertEquals(2, shown(history));
		// Two redos reach 4, and step 7 drops the redo of 5 and 6. Undo then goes 4, 3, 2 and
		// stops.
		assertTrue(history.redo());
		assertTrue(history.redo());
		step(history, 7);
		assertFalse(history.redo());
		for (int n = 4; n >= 2; n--) {
			assertTrue(history.undo());
			assertEquals(n, shown(history));
		}
		assertFalse(history.undo());
	}

	@Test
	public void dialogItemsMapToModesAndBackAndModesToTheButtonsTiles() {
		BackgroundLayer layer = Game.toolController.getBackgroundLayer();
		layer.setImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Dialog items 0 and 1 both map to COLOR. getModeIndex tells them apart only by the colour
		// that is set: 1 for item 0 and 0 for item 1. The image modes need an image, which the 8x8
		// bitmap provides.
		BackgroundMode[] tiles = { BackgroundMode.COLOR, BackgroundMode.COLOR, BackgroundMode.TILED,
				BackgroundMode.STRETCHED, BackgroundMode.ORIGINAL, BackgroundMode.CENTER,
				BackgroundMode.ZOOM };
		for (int item = 0; item < tiles.length; item++) {
			BackgroundMode mode = BackgroundLayer.modeForIndex(item);
			assertEquals(tiles[item], mode);
			layer.setMode(mode);
			layer.setColor(1 - item, 1 - item, 1 - item);
			assertEquals(item, layer.getModeIndex());
			// indexOfMode runs one behind the dialog item, floored at 0, because the two colour
			// items share a single mode.
			assertEquals(Math.max(item - 1, 0), BackgroundLayer.indexOfMode(mode));
		}
		// Item 7 is past the list, and modeForIndex returns null.
		assertNull(BackgroundLayer.modeForIndex(7));
	}

	@Test
	public void recentTabsPutANewColourFirstKeepEachColourOnceAndDropTheOldest() {
		ColorBoard board = Game.toolController.getEditor().getColorBoard();
		// The tabs go [00], then [01,00]. Picking 00 again leaves the order alone, since it is
		// already there. Then [10,01,00], [11,10,01,00], and finally [12,11,10,01], where the
		// oldest, 00, is dropped.
		int[][] picks = { { 0, 0 }, { 0, 1 }, { 0, 0 }, { 1, 0 }, { 1, 1 }, { 1, 2 } };
		for (int[] pick : picks) {
			board.selectTileAt(pick[0], pick[1]);
			board.applyTileColor();
		}
		AnimatedSprite[] tabs = ReflectionHelpers.getField(board, "tabs");
		int[] expected = { ColorBoard.PALETTE[1][2], ColorBoard.PALETTE[1][1],
				ColorBoard.PALETTE[1][0], ColorBoard.PALETTE[0][1] };
		for (int i = 0; i < tabs.length; i++) {
			// The tab's colour, read back with full alpha, is compared against the palette entry
			// with its alpha forced to full.
			assertEquals(expected[i] | 0xff000000, Game.argb(1, tabs[i].getRed(), tabs[i].getGreen(),
					tabs[i].getBlue()));
		}
	}
}
