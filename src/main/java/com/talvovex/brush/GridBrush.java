/*
 * Stamps one randomly chosen cell of a sprite sheet instead of the whole texture, and reuses
 * StampBrush's scaling, rotation and pivot.
 */
package com.talvovex.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.talvovex.tint.Color2;
import com.talvovex.util.Game;

public class GridBrush extends StampBrush {

	protected int columns;
	
	protected int rows;
	
	protected int cellWidth;
	
	protected int cellHeight;
	
	public GridBrush(Bitmap source, Color2 color, float radiusFactor, int columns, int rows) {
		super(source, color, radiusFactor);
		this.columns = columns;
		this.rows = rows;
		// Integer division leaves pixels past the last full cell undrawn, and zero columns or rows
		// throws.
		cellWidth = source.getWidth() / columns;
		cellHeight = source.getHeight() / rows;
	}

	public GridBrush(Bitmap source, Color2 color,  int columns, int rows) {
		this(source, color, 1f, columns, rows);
	}

	// draws a randomly chosen cell of the sprite sheet, centred on the pivot
	@Override
	protected void drawStamp(Canvas canvas) {
		int y = Game.random.nextInt(rows);
		int x = Game.random.nextInt(columns);
		Rect src = new Rect(x * cellWidth, y * cellHeight, (x + 1) * cellWidth, (y + 1) * cellHeight);
		Rect dst = new Rect(0, 0, cellWidth, cellHeight);
		// Centres the cell on the full bitmap's pivot. For a 128 by 64 sheet with two columns, the
		// pivot (64, 32) puts dst at 32 to 96 by 0 to 64, and the scale still comes from the full
		// width.
		dst.offset((int) pivotX - cellWidth / 2, (int) pivotY - cellHeight / 2);
		canvas.drawBitmap(bitmap, src, dst, null);
	}
	
}
