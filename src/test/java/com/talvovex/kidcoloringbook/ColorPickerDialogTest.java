/*
 * Opens ColorPickerDialog on green and moves touches across its hue bar and its saturation/value
 * box. For each touch it reads the new colour from newColorView's background and the marker's
 * position from its AbsoluteLayout parameters.
 */
package com.talvovex.kidcoloringbook;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ColorPickerDialog's touch mapping on its 240-unit hue bar and saturation/value box. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
	private ColorPickerDialog d;

	@Before
	public void open() {
		d = new ColorPickerDialog(Robolectric.buildActivity(Activity.class).setup().get(), Color.GREEN, null);
		d.show();
	}

	private int touch(View v, float x, float y) {
		// A single ACTION_MOVE is enough, with no down event, because the views apply the colour
		// on move.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		return ((ColorDrawable) d.newColorView.getBackground()).getColor();
	}

	private static int at(View pointer, boolean x) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) pointer.getLayoutParams();
		return x ? params.x : params.y;
	}

	@Test
	public void hueBarRunsFrom360AtTheTopTo0AtTheBottomWithinItsEnds() {
		// y 80 gives hue 360 - 80 * 360 / 240 = 240, which is blue.
		assertEquals(Color.BLUE, touch(d.hueView, 5, 80));
		assertEquals(84, at(d.huePointer, false));
		// above the top is the top: 360, the same red as 0, pointer at the top
		assertEquals(Color.RED, touch(d.hueView, 5, -30));
		// The pointer's y runs from 4 at the top to 243 at the bottom.
		assertEquals(4, at(d.huePointer, false));
		// below the bottom stays just above 0, pointer at the bottom
		assertEquals(Color.RED, touch(d.hueView, 5, 500));
		// A touch past the bottom keeps the hue just above 0. It shows the same red, but the
		// pointer stays at the bottom.
		assertTrue(d.hue > 0 && d.hue < 0.01f);
		assertEquals(243, at(d.huePointer, false));
	}

	@Test
	public void boxMapsXToSaturationAndYToValueWithinItsEdges() {
		// The top left is saturation 0 and value 1, which is white. The bottom right is value 0,
		// which is black.
		assertEquals(Color.WHITE, touch(d.svView, -10, -10));
		assertEquals(3, at(d.crosshair, true));
		assertEquals(3, at(d.crosshair, false));
		assertEquals(Color.BLACK, touch(d.svView, 500, 500));
		assertEquals(243, at(d.crosshair, true));
		assertEquals(243, at(d.crosshair, false));
		// The top right is full saturation and value at the hue kept from the start, green's 120.
		assertEquals(Color.GREEN, touch(d.svView, 240, 0));
		// Saturation is 95 / 240 = 0.396 and value is 1 - 90 / 240 = 0.625. That gives green 0.625
		// * 255 = 159 (0x9F) and red and blue 159 * (1 - 0.396) = 96 (0x60).
		assertEquals(0xFF609F60, touch(d.svView, 95, 90));
		// The crosshair sits 3 px right of the touch.
		assertEquals(98, at(d.crosshair, true));
	}
}
