/*
 * Builds a ready-to-use Stroke from a numeric tag. Each branch picks a brush class, hands it the
 * tag's texture and the base colour, sets its flags and gives it the same five-step size path.
 * Because setPath moves the brush straight to the first step, every textured brush starts at 16 by
 * 16 pixels. brushBitmaps must hold at least 18 entries for every tag to work.
 */
package com.talvovex.brush;

import android.graphics.PointF;

import com.talvovex.tint.Color2;
import com.talvovex.util.Game;

public class BrushFactory {

    /**
     * tag selects both the profile and its texture in Game.toolbox.brushBitmaps; any tag
     * outside 0 to 17 throws.
     */
    public static Stroke create(int tag, Color2 base) {
        Stroke brush = null;
        // Tag 0 gives the square brush that clears pixels; it uses no texture and no colour, so
        // base is ignored here.
        if (tag == 0) {
            brush = new RectBrush();

        } else if (tag == 1) {
            // A factor of 0.05 keeps the radius small: at the first 16 by 16 step the
            // half-diagonal is about 11.3, so getRadius gives about 0.57.
            CircleBrush b = new CircleBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f);
            // This radius is in unscaled bitmap pixels, because CircleBrush draws the circle
            // inside the same scaled transform as the texture.
            b.setCircleRadius(3f);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 2) {
            // Two columns and one row, so each stamp randomly picks the left or right half of the
            // texture.
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag >= 3 && tag <= 10) {
            StampBrush b = new StampBrush(Game.toolbox.brushBitmaps[tag], base, 1.3f);
            b.setContinuous(true);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 11) {
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 12) {
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setContinuous(true);
            // Tag 12 is the only grid brush that is continuous and for which isVisible returns
            // false.
            b.setVisible(false);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 13) {
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 14) {
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 15) {
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 16) {
            // Three columns, so each stamp uses one third of the texture.
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.05f, 3, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else if (tag == 17) {
            // Same grid as tags 2 and 11, but twice the radius factor.
            GridBrush b = new GridBrush(Game.toolbox.brushBitmaps[tag], base, 0.1f, 2, 1);
            b.setPath(new PointF[]{
                    new PointF(16, 16),
                    new PointF(24, 24),
                    new PointF(32, 32),
                    new PointF(48, 48),
                    new PointF(64, 64)
            });
            brush = b;

        } else {
            // Negative tags also end here, and they do so before brushBitmaps is indexed.
            throw new RuntimeException("No brush profile found.");
        }
        return brush;
    }

}
