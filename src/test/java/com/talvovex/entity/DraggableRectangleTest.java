/*
 * Flings a DraggableRectangle along one axis at a time and lets it run until it rests, then checks
 * where it stopped. Hard flings stop at a bound, medium flings land inside the bounds, and slow
 * flings do not move it.
 */
package com.talvovex.entity;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import com.talvovex.util.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableRectangleTest {

	private static void settle(DraggableRectangle strip) {
		// One hundred frames of 16 ms, about 1.6 s, are assumed long enough for any fling to come
		// to rest.
		for (int i = 0; i < 100; i++) {
			strip.onUpdate(0.016f);
		}
	}

	@Test
	public void aFlingEndsWithinTheBoundsOfItsAxis() {
		// The rectangle posts through Game.handler, so a handler on the main looper must exist
		// before the first fling.
		Game.handler = new Handler(Looper.getMainLooper());
		DraggableRectangle strip = new DraggableRectangle(0, 0, 1600, 168, null);
		strip.setDragEnabled(true, false);
		strip.setBounds(-640, 0);
		strip.onFling(null, null, -5000, 0);
		settle(strip);
		assertEquals(-640, strip.getX(), 0.01);
		// Starting at -640, a 1500 fling travels 300 px and lands at -340.
		strip.onFling(null, null, 1500, 0); // lands inside: -340
		settle(strip);
		assertEquals(-340, strip.getX(), 0.01);
		strip.onFling(null, null, 500, 0); // too slow to move
		settle(strip);
		assertEquals(-340, strip.getX(), 0.01);
		strip.onFling(null, null, 5000, 0);
		settle(strip);
		assertEquals(20, strip.getX(), 0.01);

		// Once only the y axis drags, a fling moves y to its bound of -300 and leaves x where it
		// was.
		strip.setDragEnabled(false, true);
		strip.setBounds(0, 300);
		strip.onFling(null, null, 0, -5000);
		settle(strip);
		assertEquals(-300, strip.getY(), 0.01);
		assertEquals(20, strip.getX(), 0.01);
	}
}
