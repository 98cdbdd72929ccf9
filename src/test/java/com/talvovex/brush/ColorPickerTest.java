/*
 * Shows that the colour picker copies the drawing's colour into the next brush. A red stroke is
 * painted, then blue is chosen. The picker touches the red stroke, then stamp tile 5 is chosen,
 * and a tap with that stamp must come out red, not blue.
 */
package com.talvovex.brush;

import static com.talvovex.kidspainta.PaintScreen.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.KeyEvent;

import com.talvovex.game.editor.EditorScene;
import com.talvovex.util.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

	@Test
	public void pickerTakesTheDrawingsColourUnderThePointForTheNextBrush() {
		start();
		tap(569, 31); // red
		key(KeyEvent.KEYCODE_MENU);
		drag(100, 300, 300, 300);
		key(KeyEvent.KEYCODE_MENU);
		tap(569, 151); // blue
		EditorScene scene = Game.toolController.getEditor();
		// The picker is put in place directly, since no tap in this flow selects it.
		Game.toolController.setTool(new ColorPicker(scene, scene.getColorBoard()));
		key(KeyEvent.KEYCODE_MENU);
		tap(200, 304);
		key(KeyEvent.KEYCODE_MENU);
		tap(322, 160); // tile 5
		key(KeyEvent.KEYCODE_MENU);
		tap(360, 400);
		assertEquals(Color.RED, canvas().getPixel(360, 404));
	}
}
