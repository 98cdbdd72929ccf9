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

/**
 * Owns the drawing layers and current tool, and turns touch moves into brush stamps.
 */
public class ToolController implements EntityAction {
	private BackgroundLayer backgroundLayer;
	private PageHistoryView mainHandle, secondaryHandle;

	Entity strokeLayer;
	private ChapterSelectScene hiddenLayer;

	private EditorScene modeController;

	private Stroke tool;

	private PointF lastPoint = new PointF();

	public void onReset() {
	}

	/**
	 * Children are attached in drawing order, so each layer draws over earlier ones; the hidden
	 * layer is attached but not drawn.
	 */
	private void initLayers(Entity root) {
		backgroundLayer = new BackgroundLayer(SpriteFactory.getBufferManager());

		root.attachChild(backgroundLayer);

		mainHandle = new PageHistoryView(this, SpriteFactory.getBufferManager());
		root.attachChild(mainHandle);

		secondaryHandle = new PageHistoryView(this, SpriteFactory.getBufferManager());
		root.attachChild(secondaryHandle);

		strokeLayer = new Entity();
		root.attachChild(strokeLayer);

		hiddenLayer = new ChapterSelectScene();
		hiddenLayer.setVisible(false);
		root.attachChild(hiddenLayer);

		modeController = new EditorScene(this, SpriteFactory.getBufferManager());
		root.attachChild(modeController);
	}

	public void registerTouch() {
		// Only the main handle takes touches; the secondary one is drawn onto but never
		// registered.
		Game.scene.registerTouchArea(mainHandle.getSprite());
	}

	public void onChar(char c) {
	}

	public void onTouchMove(float newX, float newY, boolean first) {
		drawStroke(mainHandle, secondaryHandle, newX, newY, first, false);
		mainHandle.refreshTexture();
		if (tool instanceof LayeredDrawer) {
			secondaryHandle.refreshTexture();
		}
	}

	public void setStrokeBitmap(Bitmap bitmap) {
		backgroundLayer.setImage(bitmap);
	}

	public void setTool(Stroke stroke) {
		tool = stroke;
	}

	public void drawStroke(CanvasLayer mainLayer, CanvasLayer subLayer, float currentX, float currentY,
			boolean first, boolean forceDraw) {
		float rotation = 0;
		// Rotation follows the direction of travel only for continuous tools after the first
		// point; otherwise it is 0.
		if (!first && tool.isContinuous()) {
			rotation = (float) Math.toDegrees((float) Math.atan2(currentY - lastPoint.y, currentX - lastPoint.x));
		}
		if (!first) {
			float radius = tool.getRadius();
			// we must draw more brush points
			float dx = currentX - lastPoint.x;
			float dy = currentY - lastPoint.y;
			float length = FloatMath.sqrt(dx * dx + dy * dy);
			float normalizedDX = dx / length * radius;
			float normalizedDY = dy / length * radius;
			float loopX = lastPoint.x;
			float loopY = lastPoint.y;

			// Stamps every radius along the segment: radius 5 and length 12 stamp at 5 and 10, not
			// at 12.
			for (int i = 1; i * radius < length; i++) {
				loopX += normalizedDX;
				loopY += normalizedDY;
				if (tool instanceof LayeredDrawer) {
					LayeredDrawer layeredDrawer = (LayeredDrawer) tool;
					layeredDrawer.drawLayers(mainLayer.getCanvas(),
							subLayer.getCanvas(), loopX, loopY, rotation);
				} else {
					tool.draw(mainLayer.getCanvas(), loopX, loopY, rotation);
				}
			}
			// lastPoint moves to the last stamp, not the touch point, so the leftover 2 carries
			// into the next segment; a segment shorter than radius stamps nothing.
			lastPoint.x = loopX;
			lastPoint.y = loopY;
		} else {
			// The first point is stamped only for visible tools unless forceDraw is set.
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
		modeController.selectTileAt(Prefs.getCurrentTool());
		modeController.getToolbar().selectTileAt(ColorBoard.PALETTE.length - 1, 0);
		modeController.registerTouchAreas();
	}

	public void showSprite(Sprite sprite) {
		Game.activity.runOnUpdateThread(new FitSpriteTask(this, sprite));
	}

	public void unregisterTouch() {
		Game.scene.unregisterTouchArea(mainHandle.getSprite());
	}

	public void refresh() {
		registerTouch();
	}

	// Getters
	public Stroke getTool() {
		return tool;
	}

	public EditorScene getModeController() {
		return modeController;
	}

	public BackgroundLayer getBackgroundLayer() {
		return backgroundLayer;
	}

	public ChapterSelectScene getHiddenLayer() {
		return hiddenLayer;
	}

	public PageHistoryView getMainHandle() {
		return mainHandle;
	}

	public PageHistoryView getSecondaryHandle() {
		return secondaryHandle;
	}
}
