/*
 * Opens the foreground picker from the bottom bar and pages forward and back. It picks a picture,
 * checks that the picture sits full width over the drawing, and checks that painting still works
 * afterwards. Reopening the picker must not reuse the placed picture's texture in its cells.
 */
package com.talvovex.control;

import static com.talvovex.kidspainta.PaintScreen.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.KeyEvent;

import com.talvovex.game.editor.ChapterSelectScene;
import com.talvovex.util.Game;
import com.talvovex.util.Prefs;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ForegroundPictureTest {

	@Test
	public void pickerOpensPagesAndPutsThePictureOverTheDrawingThenDrawingWorksAgain() {
		start();
		tap(FOREGROUND_X, BOTTOM_Y);
		ChapterSelectScene picker = Game.toolController.getForegroundPicker();
		assertTrue(picker.isVisible());
		assertFalse(panelsShown());
		tap(690, 450); // next
		// The page counter is stored in Prefs, so it survives the picker closing.
		assertEquals(1, Prefs.getCurrentPage());
		tap(20, 450); // back
		assertEquals(0, Prefs.getCurrentPage());
		tap(690, 450);
		tap(200, 140); // the page's first picture
		assertFalse(picker.isVisible());
		// The layer's children are read through reflection, because the placed sprite is reached
		// only through the child list.
		List<?> over = ReflectionHelpers.getField(Game.toolController.strokeLayer, "mChildren");
		Sprite picture = (Sprite) over.get(0);
		// The picture is scaled to the 720 px screen width and placed at the left edge.
		assertEquals(720, picture.getWidth(), 0);
		assertEquals(0, picture.getX(), 0);
		drag(100, 300, 300, 300);
		assertEquals(255, Color.alpha(canvas().getPixel(200, 304)));
		key(KeyEvent.KEYCODE_MENU);
		tap(FOREGROUND_X, BOTTOM_Y); // the picker loads its page again
		// The picker loads its page again into new textures. The placed picture keeps its own
		// texture, so reloading cannot change it.
		for (Sprite cell : ReflectionHelpers.<Sprite[]>getField(picker, "cells")) {
			assertNotSame(cell.getTextureRegion().getTexture(), picture.getTextureRegion().getTexture());
		}
	}
}
