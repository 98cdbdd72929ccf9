/*
 * Common contract for each editor tool: drawing at a point, stepping its size, rendering a colour,
 * and reporting two flags.
 */
package com.talvovex.brush;

import android.graphics.Canvas;

import com.talvovex.tint.Color2;

public interface Stroke {
    public void draw(Canvas canvas, float cx, float cy, float angle);

    public float getRadius();

    public boolean isVisible();

    public boolean isContinuous();

    public void stepForward();

    public void stepBack();

    public void render(Color2 color);
}
