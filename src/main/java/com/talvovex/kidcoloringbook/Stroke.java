/*
 * Pairs one drawn path with the Paint it was drawn with, so Painter can redraw each stroke
 * unchanged.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Paint;
import android.graphics.Path;

public class Stroke {
	private Paint paint;
	private Path path;

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public Path getPath() {
		return path;
	}

}
