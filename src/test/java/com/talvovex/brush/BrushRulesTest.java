/*
 * Checks the brush rules without the screen: which class and profile BrushFactory gives each tag,
 * and how stamp and eraser sizes step and stop. It also checks where a grid brush puts its cell
 * relative to the touch point.
 */
package com.talvovex.brush;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import com.talvovex.kidspainta.PaintScreen;
import com.talvovex.tint.ColorTint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrushRulesTest {

	@Test
	public void factoryGivesEachTagItsProfileAndThrowsOutsideZeroToSeventeen() {
		PaintScreen.start(); // loads the brush pictures
		ColorTint red = new ColorTint(Color.RED);
		assertTrue(BrushFactory.create(0, red) instanceof RectBrush);
		assertTrue(BrushFactory.create(1, red) instanceof CircleBrush);
		// Tag 11's radius is the reference: every grid brush has it, except tag 17, which has
		// twice as much.
		float gridRadius = BrushFactory.create(11, red).getRadius();
		for (int tag = 2; tag <= 17; tag++) {
			Stroke brush = BrushFactory.create(tag, red);
			// Tags 3 to 10 are stamps, always continuous and visible. Tags 2 and 11 to 17 are grid
			// brushes. Of those, only 12 is continuous and only 12 is hidden, and only 16 has
			// three columns.
			boolean stamp = tag >= 3 && tag <= 10;
			assertEquals(stamp, !(brush instanceof GridBrush));
			assertEquals(stamp || tag == 12, brush.isContinuous());
			assertEquals(tag != 12, brush.isVisible());
			if (!stamp) {
				assertEquals(tag == 16 ? 3 : 2, ((GridBrush) brush).columns);
				assertEquals(tag == 17 ? 2 * gridRadius : gridRadius, brush.getRadius(), 1e-4);
			}
		}
		for (int tag : new int[] { -1, 18 }) {
			try {
				BrushFactory.create(tag, red);
				fail("tag " + tag);
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test
	public void stampSizesStopAtBothEndsOfItsPath() {
		StampBrush brush = new StampBrush(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888),
				new ColorTint(Color.RED));
		brush.setPath(new PointF[] { new PointF(16, 16), new PointF(32, 32), new PointF(64, 64) });
		// A step back at the first size of the path stays at 16.
		brush.stepBack();
		assertEquals(16, brush.getScaledWidth(), 0);
		// Three steps forward from 16 pass 32, reach 64, and the third step stays at 64.
		for (int i = 0; i < 3; i++) {
			brush.stepForward();
		}
		assertEquals(64, brush.getScaledWidth(), 0);
		brush.stepBack();
		assertEquals(32, brush.getScaledWidth(), 0);
	}

	@Test
	public void gridBrushCentresItsCellOnThePoint() {
		Bitmap sheet = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		sheet.eraseColor(Color.WHITE);
		Bitmap drawing = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Two columns by one row of a 40x10 sheet make a 20x10 cell. Centred on x 50, it covers x
		// 40 to 59.
		new GridBrush(sheet, new ColorTint(Color.RED), 2, 1).draw(new Canvas(drawing), 50, 50, 0);
		// one 20x10 cell, over x 40 to 59
		assertEquals(0, Color.alpha(drawing.getPixel(39, 50)));
		assertEquals(255, Color.alpha(drawing.getPixel(40, 50)));
		assertEquals(255, Color.alpha(drawing.getPixel(59, 50)));
		assertEquals(0, Color.alpha(drawing.getPixel(60, 50)));
	}

	@Test
	public void eraserSizesStepByEightWithinOneToTwentyFour() {
		RectBrush eraser = new RectBrush();
		// The radius rises from 3 by 8 to 11 and 19, then stops. Going back it falls to 11 and 3,
		// then stops again.
		float[] sizes = { 11, 19, 19 };
		for (float size : sizes) {
			eraser.stepForward();
			assertEquals(size, eraser.getRadius(), 0);
		}
		float[] back = { 11, 3, 3 };
		for (float size : back) {
			eraser.stepBack();
			assertEquals(size, eraser.getRadius(), 0);
		}
	}
}
