/*
 * Stroke extension that paints the main canvas and a second layer canvas together.
 */
package com.talvovex.brush;

import android.graphics.Canvas;

public interface LayeredDrawer {
    public boolean isLayered();

    public void drawLayers(Canvas canvas, Canvas layerCanvas, float cx, float cy, float angle);
}
