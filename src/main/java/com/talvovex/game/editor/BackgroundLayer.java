/*
 * Draws the editor's background, either as a solid color rectangle or as one image sprite laid out
 * by a mode. Both are rendered by hand inside onManagedDraw rather than as attached children.
 * setMode refuses image modes until an image exists and reports accepted modes to the tool
 * controller's editor. setImage loads a new texture and moves COLOR to CENTER. Dialog rows map to
 * modes through modeForIndex and back through getModeIndex, where rows 0 and 1 both mean COLOR and
 * are told apart by the fill's red channel.
 */
package com.talvovex.game.editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.talvovex.util.Game;
import com.talvovex.view.SpriteFactory;
import com.talvovex.view.TextureLoader;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BackgroundLayer extends Entity {

    // --------------------------------------------------
    // ENUMS
    // --------------------------------------------------

    public enum BackgroundMode {
        COLOR,
        TILED,
        STRETCHED,
        ORIGINAL,
        CENTER,
        ZOOM
    }

    // --------------------------------------------------
    // FIELDS
    // --------------------------------------------------

    private Sprite image;
    /**
     * Starts as COLOR, the only mode that works without an image.
     */
    private BackgroundMode mode = BackgroundMode.COLOR;
    /**
     * Sized to the design area and never attached, so it shows only when onManagedDraw calls its
     * onDraw in COLOR mode.
     */
    private Rectangle colorFill;

    // --------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------

    public BackgroundLayer(VertexBufferObjectManager vertexBufferObjectManager) {
        colorFill = new Rectangle(0, 0,
                Game.designWidth, Game.designHeight,
                vertexBufferObjectManager);
    }

    // --------------------------------------------------
    // METHODS
    // --------------------------------------------------

    public static BackgroundMode modeForIndex(int index) {
        // Rows 0 and 1 both give COLOR, since white and black differ only in the fill color the
        // caller sets afterwards; any other value falls through to null.
        switch (index) {
            case 0:
            case 1:
                return BackgroundLayer.BackgroundMode.COLOR;
            case 2:
                return BackgroundLayer.BackgroundMode.TILED;
            case 3:
                return BackgroundLayer.BackgroundMode.STRETCHED;
            case 4:
                return BackgroundLayer.BackgroundMode.ORIGINAL;
            case 5:
                return BackgroundLayer.BackgroundMode.CENTER;
            case 6:
                return BackgroundLayer.BackgroundMode.ZOOM;
            default:
                break;
        }
        return null;
    }

    public static int indexOfMode(BackgroundMode mode) {
        switch (mode) {
            case COLOR:
                return 0;
            case TILED:
                return 1;
            case STRETCHED:
                return 2;
            case ORIGINAL:
                return 3;
            case CENTER:
                return 4;
            case ZOOM:
                return 5;
            default:
                break;
        }
        return -1;
    }

    // --------------------------------------------------
    // GETTERS & SETTERS
    // --------------------------------------------------

    private void releaseImage() {
        // Unloads the old image's texture before the reference is dropped; does nothing when no
        // image is set.
        if (image != null) {
            image.getTextureRegion().getTexture().unload();
            image = null;
        }
    }

    public int getModeIndex() {
        switch (mode) {
            case COLOR:
                // COLOR reports row 0 when the fill's red is above zero, as after setColor(1, 1,
                // 1), and row 1 otherwise, as after setColor(0, 0, 0).
                return colorFill.getRed() > 0 ? 0 : 1;
            case TILED:
                return 2;
            case STRETCHED:
                return 3;
            case ORIGINAL:
                return 4;
            case CENTER:
                return 5;
            case ZOOM:
                return 6;
            default:
                break;
        }
        return -1;
    }

    public void setColor(float r, float g, float b) {
        colorFill.setColor(r, g, b);
    }

    public void setImage(Bitmap b) {
        releaseImage();
        // get texture
        this.image = SpriteFactory
                .newSprite(0, 0, TextureLoader.createTextureRegion(b));
        // show new image
        if (mode == BackgroundMode.COLOR) {
            // An image loaded in COLOR mode would stay hidden, so the mode moves to CENTER; any
            // other image mode is kept.
            setMode(BackgroundMode.CENTER);
        }
    }

    public void setMode(BackgroundMode newMode) {
        // every mode except COLOR needs an image
        if (newMode != BackgroundMode.COLOR && image == null) {
            // On refusal, the mode and the mode button's tile stay unchanged.
            Game.showToast(
                    "Please select a background image first.",
                    Toast.LENGTH_SHORT);
        } else {
            mode = newMode;
            // Shows the choice on the mode button's tile.
            Game.toolController.getEditor().setBackgroundMode(newMode);
        }
    }

    public void setSprite(Sprite pSprite) {
        this.image = pSprite;
    }

    // --------------------------------------------------
    // OTHER METHODS
    // --------------------------------------------------

    /**
     * based on current mode, adjusts appearance
     */
    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        // Children, if any, draw first; the background then draws under its own pushed matrix,
        // which is popped at the end.
        super.onManagedDraw(pGLState, pCamera);
        pGLState.pushModelViewGLMatrix();

        // reuse position
        if (image != null) {
            // Resetting each frame clears the scale that STRETCHED or ZOOM set on an earlier
            // frame, so every mode starts from the unscaled sprite at the origin.
            image.reset();
            image.setPosition(0, 0);
        }

        if (mode == BackgroundMode.COLOR) {
            colorFill.onDraw(pGLState, pCamera);
        } else if (mode == BackgroundMode.TILED) {
            pGLState.pushModelViewGLMatrix();
            // Columns step by the scaled width while their start is within the camera, so the last
            // column may pass the edge; a 100-wide image on an 800-wide camera draws nine columns,
            // at 0 through 800. The int counter truncates each added float.
            for (int i = 0; i <= pCamera.getWidth(); i += image
                    .getWidthScaled()) {
                // Each column pushes, steps down row by row, then pops back to its top before the
                // outer translate moves one width right.
                pGLState.pushModelViewGLMatrix();
                for (int j = 0; j <= pCamera.getHeight(); j += image
                        .getHeightScaled()) {
                    image.onDraw(pGLState, pCamera);
                    pGLState.translateModelViewGLMatrixf(0,
                            image.getHeightScaled(), 0);
                }
                pGLState.popModelViewGLMatrix();
                pGLState.translateModelViewGLMatrixf(image.getWidthScaled(), 0, 0);
            }
            pGLState.popModelViewGLMatrix();
        } else if (mode == BackgroundMode.STRETCHED) {
            // Centers the unscaled image, then scales each axis on its own to the camera; a
            // 400x300 image on an 800x480 camera gets 2 by 1.6, so the aspect ratio is not kept.
            image.setPosition
                    ((Game.designWidth - image.getWidth()) / 2,
                            (Game.designHeight - image.getHeight()) / 2);
            image.setScale(pCamera.getWidth() / image.getWidth(), pCamera
                    .getHeight() / image.getHeight());
            image.onDraw(pGLState, pCamera);
        } else if (mode == BackgroundMode.ORIGINAL) {
            image.onDraw(pGLState, pCamera);
        } else if (mode == BackgroundMode.CENTER) {
            pGLState.pushModelViewGLMatrix();
            // Offsets by half the leftover space without scaling; a 200x100 image in an 800x480
            // design area is drawn from (300, 190).
            pGLState.translateModelViewGLMatrixf((Game.designWidth - image.getWidthScaled()) / 2, (Game.designHeight - image.getHeightScaled()) / 2, 0);
            image.onDraw(pGLState, pCamera);
            pGLState.popModelViewGLMatrix();
        } else if (mode == BackgroundMode.ZOOM) {
            image.setPosition
                    ((Game.designWidth - image.getWidth()) / 2,
                            (Game.designHeight - image.getHeight()) / 2);
            // Uses the smaller axis ratio for both axes, so the whole image fits with its aspect
            // kept; 400x300 on an 800x480 camera scales by 1.6 to 640x480.
            image.setScale(Math.min(pCamera.getWidth() / image.getWidth(),
                    pCamera.getHeight() / image.getHeight()));
            image.onDraw(pGLState, pCamera);
        }

        pGLState.popModelViewGLMatrix();
    }
}
