/*
 * Draws a stroke's marker at a point and angle on a separate canvas.
 */
package com.talvovex.brush;

import android.graphics.Canvas;

public interface OverlayDrawer {
    public void drawOverlay(Canvas canvas, float x, float y, float angle);
}
