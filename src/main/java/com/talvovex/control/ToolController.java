/*
 * Owns the drawing page's layer stack and the active brush, and turns touch moves into brush
 * stamps. attachTo is the entry point. It publishes this controller on Game, builds the layers on
 * the given root, selects the saved tool and the last palette index, and registers the editor's
 * touch areas. Touch moves go through drawStroke, which keeps the last stamped point between
 * calls, and then the textures of the layers drawn on are refreshed. The layer and editor fields
 * stay null until attachTo runs, so the other methods rely on it having been called.
 */
package com.talvovex.control;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.FloatMath;

import com.talvovex.brush.LayeredDrawer;
import com.talvovex.brush.Stroke;
import com.talvovex.util.Game;
import com.talvovex.util.Prefs;
import com.talvovex.entity.CanvasLayer;
import com.talvovex.game.editor.BackgroundLayer;
import com.talvovex.game.editor.ChapterSelectScene;
import com.talvovex.game.editor.ColorBoard;
import com.talvovex.game.editor.EditorScene;
import com.talvovex.game.editor.PageHistoryView;
import com.talvovex.view.SpriteFactory;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class ToolController implements EntityAction {
	private BackgroundLayer backgroundLayer;
	private PageHistoryView mainLayer, subLayer;

	/**
	 * Package-private so that FitSpriteTask can replace its children.
	 */
	Entity strokeLayer;
	private ChapterSelectScene foregroundPicker;

	private EditorScene editor;

	private Stroke tool;

	/**
	 * End of the last stamped segment. drawStroke reads it as the start of the next segment and
	 * updates it on every call.
	 */
	private PointF lastPoint = new PointF();

	public void onReset() {
	}

	/**
	 * Children are attached in drawing order, so each layer draws over earlier ones; the foreground
	 * picker is attached but hidden.
	 */
	private void initLayers(Entity root) {
		backgroundLayer = new BackgroundLayer(SpriteFactory.getBufferManager());

		root.attachChild(backgroundLayer);

		mainLayer = new PageHistoryView(this, SpriteFactory.getBufferManager());
		root.attachChild(mainLayer);

		subLayer = new PageHistoryView(this, SpriteFactory.getBufferManager());
		root.attachChild(subLayer);

		strokeLayer = new Entity();
		root.attachChild(strokeLayer);

		foregroundPicker = new ChapterSelectScene();
		foregroundPicker.setVisible(false);
		root.attachChild(foregroundPicker);

		editor = new EditorScene(this, SpriteFactory.getBufferManager());
		root.attachChild(editor);
	}

	public void registerTouch() {
		// Only the main layer takes touches; the sub layer is drawn onto but never
		// registered.
		Game.scene.registerTouchArea(mainLayer.getSprite());
	}

	public void onChar(char c) {
	}

	/**
	 * first marks the start of a gesture. The sub layer's texture is refreshed only for tools that
	 * draw on both layers.
	 */
	public void onTouchMove(float newX, float newY, boolean first) {
		drawStroke(mainLayer, subLayer, newX, newY, first, false);
		mainLayer.refreshTexture();
		if (tool instanceof LayeredDrawer) {
			subLayer.refreshTexture();
		}
	}

	public void setBackgroundImage(Bitmap bitmap) {
		backgroundLayer.setImage(bitmap);
	}

	public void setTool(Stroke stroke) {
		tool = stroke;
	}

	public void drawStroke(CanvasLayer mainLayer, CanvasLayer subLayer, float currentX, float currentY,
			boolean first, boolean forceDraw) {
		float rotation = 0;
		// Continuous tools are turned to face the direction of travel, in degrees. The first point
		// of a gesture has no direction, so its rotation stays 0.
		if (!first && tool.isContinuous()) {
			rotation = (float) Math.toDegrees((float) Math.atan2(currentY - lastPoint.y, currentX - lastPoint.x));
		}
		if (!first) {
			float radius = tool.getRadius();
			// we must draw more brush points
			float dx = currentX - lastPoint.x;
			float dy = currentY - lastPoint.y;
			// Stamps are spaced one radius apart along the segment. For example, from (0,0) to
			// (10,0) with radius 3 the loop stamps at x = 3, 6 and 9, then stores 9 rather than 10
			// as the last point, so the leftover unit carries into the next move. When the finger
			// has not moved, or has moved less than one radius, nothing is stamped and the last
			// point stays put.
			float length = FloatMath.sqrt(dx * dx + dy * dy);
			float normalizedDX = dx / length * radius;
			float normalizedDY = dy / length * radius;
			float loopX = lastPoint.x;
			float loopY = lastPoint.y;

			for (int i = 1; i * radius < length; i++) {
				loopX += normalizedDX;
				loopY += normalizedDY;
				// Layered drawers stamp onto the main and sub canvases together.
				if (tool instanceof LayeredDrawer) {
					LayeredDrawer layeredDrawer = (LayeredDrawer) tool;
					layeredDrawer.drawLayers(mainLayer.getCanvas(),
							subLayer.getCanvas(), loopX, loopY, rotation);
				} else {
					tool.draw(mainLayer.getCanvas(), loopX, loopY, rotation);
				}
			}
			lastPoint.x = loopX;
			lastPoint.y = loopY;
		} else {
			// The opening stamp is skipped for invisible tools unless forceDraw is set. It always
			// uses the plain draw call on the main canvas, even for layered tools.
			if (tool.isVisible() || forceDraw) {
				tool.draw(mainLayer.getCanvas(), currentX, currentY, rotation);
			}
			lastPoint.x = currentX;
			lastPoint.y = currentY;
		}
	}

	@Override
	public void attachTo(Entity root) {
		Game.toolController = this;
		initLayers(root);
		editor.selectTileAt(Prefs.getCurrentTool());
		editor.getColorBoard().selectTileAt(ColorBoard.PALETTE.length - 1, 0);
		editor.registerTouchAreas();
	}

	/**
	 * The swap is queued on the update thread instead of being done on the calling thread.
	 */
	public void showSprite(Sprite sprite) {
		Game.activity.runOnUpdateThread(new FitSpriteTask(this, sprite));
	}

	/**
	 * Counterpart of registerTouch; refresh registers the same sprite again.
	 */
	public void unregisterTouch() {
		Game.scene.unregisterTouchArea(mainLayer.getSprite());
	}

	public void refresh() {
		registerTouch();
	}

	// Getters
	public Stroke getTool() {
		return tool;
	}

	public EditorScene getEditor() {
		return editor;
	}

	public BackgroundLayer getBackgroundLayer() {
		return backgroundLayer;
	}

	public ChapterSelectScene getForegroundPicker() {
		return foregroundPicker;
	}

	public PageHistoryView getMainLayer() {
		return mainLayer;
	}

	public PageHistoryView getSubLayer() {
		return subLayer;
	}
}
