package com.talvovex.kidcoloringbook;

/**
 * Values for Painter.mode. A new Painter starts in FILL.
 */
public class PaintMode {
	public static final int FILL = 0;
	public static final int DRAW = 1;
}
