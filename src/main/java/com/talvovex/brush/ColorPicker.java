/*
 * Eyedropper tool. Drawing with it reads the main layer's pixel under the touch point, clears the
 * colour board's selection and makes that colour the editor's fill colour. It has no size, path,
 * overlay or colour of its own, so those Stroke methods do nothing.
 */
package com.talvovex.brush;

import android.graphics.Canvas;

import com.talvovex.tint.Color2;
import com.talvovex.tint.ColorTint;
import com.talvovex.util.Game;
import com.talvovex.game.editor.ColorBoard;
import com.talvovex.game.editor.EditorScene;

public class ColorPicker implements Stroke, OverlayDrawer {

	private EditorScene editor;

	private ColorBoard colorBoard;

	public ColorPicker(EditorScene editor, ColorBoard colorBoard) {
		super();
		this.editor = editor;
		this.colorBoard = colorBoard;
	}

	/**
	 * The point must lie inside the main layer bitmap: the coordinates are truncated to ints, and
	 * Bitmap.getPixel throws for a point outside it.
	 */
	@Override
	public void draw(Canvas canvas, float cx, float cy, float angle) {
		// sample the colour of the drawing under the touch point
		int c = Game.toolController.getMainLayer().getBitmap().getPixel((int)cx, (int)cy);

		colorBoard.clearSelection();
		editor.setFillColor(new ColorTint(c));
	}

	@Override
	public void drawOverlay(Canvas canvas, float x, float y, float angle) {
	}

	@Override
	public float getRadius() {
		return 1f;
	}

	@Override
	public void render(Color2 color) {

	}

	@Override
	public void stepForward() {
	}

	@Override
	public void stepBack() {
	}

	@Override
	public boolean isContinuous() {
		return false;
	}

	@Override
	public boolean isVisible() {
		return true;
	}
}
