/*
 * Runs ImageUtils.floodFill on text masks and prints the result back as text, so each case reads
 * as a picture. The checks are: the fill stays inside its outline; it reaches the edges of the
 * grid; starting on a line fills nothing; and it follows winding arms.
 */
package com.talvovex.kidcoloringbook;

import static org.junit.Assert.*;

import org.junit.Test;

/** ImageUtils.floodFill on small masks: '#' is a line, '.' fillable, 'x' filled. */
public class ImageUtilsTest {

	private static String fill(int x, int y, String... rows) {
		int w = rows[0].length();
		String all = String.join("", rows);
		byte[] mask = new byte[all.length()];
		int[] pixels = new int[all.length()];
		for (int i = 0; i < mask.length; i++) {
			// The mask holds 0 for a line and 1 for a fillable cell, which is how floodFill reads
			// it.
			mask[i] = (byte) (all.charAt(i) == '#' ? 0 : 1);
		}
		ImageUtils.floodFill(x, y, w, rows.length, mask, pixels, 7);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < mask.length; i++) {
			// a filled cell is coloured and spent in the mask
			assertEquals(pixels[i] == 7 || all.charAt(i) == '#' ? 0 : 1, mask[i]);
			// A "/" separates the rows, so a whole grid fits in one string.
			out.append(i > 0 && i % w == 0 ? "/" : "").append(pixels[i] == 7 ? 'x' : all.charAt(i));
		}
		return out.toString();
	}

	@Test
	public void fillStaysOnItsSideOfTheOutlineAndReachesTheBorders() {
		String[] ring = { ".......", ".#####.", ".#...#.", ".#####.", "......." };
		// Starting inside the ring fills only its three inner cells.
		assertEquals("......./.#####./.#xxx#./.#####./.......", fill(3, 2, ring));
		// Starting outside fills the border all the way round but not the inside.
		assertEquals("xxxxxxx/x#####x/x#...#x/x#####x/xxxxxxx", fill(0, 0, ring));
		// Starting on a line cell changes nothing.
		assertEquals("......./.#####./.#...#./.#####./.......", fill(1, 1, ring));
	}

	@Test
	public void fillFollowsAWindingRegionIntoEveryArm() {
		// The middle row joins the top arms to the bottom ones, so one fill reaches all of them.
		assertEquals("x#x#x/x#x#x/xxxxx/##x##/#xxx#", fill(0, 0, ".#.#.", ".#.#.", ".....", "##.##", "#...#"));
		assertEquals("#x#x#/xxxxx/#x#x#", fill(1, 2, "#.#.#", ".....", "#.#.#"));
	}
}
