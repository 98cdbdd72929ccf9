/*
 * Square tool that clears pixels to transparent within size of the touch point on each side. On
 * the overlay it marks the same square in half-transparent black. It has no colour, and its size
 * steps by 8 within 1 to 24.
 */
package com.talvovex.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;

import com.talvovex.tint.Color2;

public class RectBrush implements Stroke, OverlayDrawer {

    private final static float MIN_SIZE = 1f;

    private final static float MAX_SIZE = 24f;

    private final static float STEP_SIZE = 8f;

    /**
     * Half of the square's side. Starting from 3, the steps give 11 and then 19, and 27 would pass
     * MAX_SIZE, so the size stays between 3 and 19.
     */
    private float size = 3f;

    @Override
    public void draw(Canvas canvas, float cx, float cy, float angle) {
        canvas.save();
        // The save and restore pair keeps the clip to this call, so later drawing is not limited
        // to the square.
        canvas.clipRect(new RectF(cx - size, cy - size, cx + size, cy + size), Region.Op.REPLACE);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float x, float y, float angle) {
        canvas.save();
        canvas.clipRect(new RectF(x - size, y - size, x + size, y + size), Region.Op.REPLACE);
        canvas.drawColor(Color.argb(128, 0, 0, 0));
        canvas.restore();
    }

    @Override
    public float getRadius() {
        return size;
    }

    @Override
    public void render(Color2 color) {

    }

    @Override
    public void stepForward() {
        if (size + STEP_SIZE <= MAX_SIZE) {
            size += STEP_SIZE;
        }
    }

    @Override
    public void stepBack() {
        if (size - STEP_SIZE >= MIN_SIZE) {
            size -= STEP_SIZE;
        }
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
