/*
 * Drives ToolController.drawStroke with a recording tool of radius 5 and checks where stamps land.
 * A stroke is stamped every radius along its length, and leftover distance carries into the next
 * segment. It also checks how continuous and hidden tools treat a stroke's first point, and that
 * stamps are turned to the direction of travel.
 */
package com.talvovex.control;

import static org.junit.Assert.*;

import android.graphics.Canvas;

import com.talvovex.brush.Stroke;
import com.talvovex.entity.CanvasLayer;
import com.talvovex.kidspainta.PaintScreen;
import com.talvovex.tint.Color2;
import com.talvovex.util.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawStrokeTest {

	/** A tool of radius 5 that notes where, and at what angle, it is stamped. */
	static class Stamps implements Stroke {
		final List<float[]> at = new ArrayList<float[]>();
		boolean continuous, visible = true;

		public void draw(Canvas canvas, float cx, float cy, float angle) {
			at.add(new float[] { cx, cy, angle });
		}
		public float getRadius() { return 5; }
		public boolean isVisible() { return visible; }
		public boolean isContinuous() { return continuous; }
		public void stepForward() {}
		public void stepBack() {}
		public void render(Color2 c2) {}
	}

	private static void assertStamps(Stamps tool, float... xya) {
		// Expects one recorded stamp per x, y, angle triple. The record is cleared afterwards, so
		// each call checks only the stamps since the last one.
		assertEquals(xya.length / 3, tool.at.size());
		for (int i = 0; i < tool.at.size(); i++) {
			assertArrayEquals(new float[] { xya[3 * i], xya[3 * i + 1], xya[3 * i + 2] }, tool.at.get(i), 1e-3f);
		}
		tool.at.clear();
	}

	@Test
	public void stampsEveryRadiusAlongASegmentCarryingTheRestIntoTheNext() {
		PaintScreen.start();
		CanvasLayer main = Game.toolController.getMainLayer(), sub = Game.toolController.getSubLayer();
		ToolController controller = new ToolController();
		Stamps tool = new Stamps();
		controller.setTool(tool);
		// The first true flag starts a new stroke, and a visible tool stamps its first point at
		// once.
		controller.drawStroke(main, sub, 100, 100, true, false);
		assertStamps(tool, 100, 100, 0);
		controller.drawStroke(main, sub, 112, 100, false, false);
		// From 100 to 112, stamps fall at 105 and 110. The 2 px left over carry forward.
		assertStamps(tool, 105, 100, 0, 110, 100, 0); // not at 112
		controller.drawStroke(main, sub, 114, 100, false, false);
		// Those 2 px plus the 2 px moved here make 4, which is less than the radius of 5, so
		// nothing is stamped.
		assertStamps(tool); // shorter than the radius
		controller.drawStroke(main, sub, 121, 100, false, false);
		// Carrying 4 px, the next stamp comes 1 px further on, at 115, then again at 120.
		assertStamps(tool, 115, 100, 0, 120, 100, 0);

		tool.continuous = true;
		tool.visible = false;
		controller.drawStroke(main, sub, 0, 0, true, false);
		// A hidden tool stamps no starting point unless the second flag is set, as on the next
		// call.
		assertStamps(tool); // a hidden tool's first point
		controller.drawStroke(main, sub, 0, 0, true, true);
		assertStamps(tool, 0, 0, 0);
		controller.drawStroke(main, sub, 0, 12, false, false);
		// Moving straight down, the stamps are at y 5 and 10 and are turned 90 degrees.
		assertStamps(tool, 0, 5, 90, 0, 10, 90); // turned along the way
	}
}
