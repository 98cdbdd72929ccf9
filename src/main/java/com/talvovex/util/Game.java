/*
 * Static holder for the app's shared state: the design size, references to the activity, engine,
 * scene, camera, handler and other objects set elsewhere, and helpers for colour packing, toasts
 * and removing entities. The references are null until assigned, and methods that use them, such
 * as showToast or detachEntity, need them set first.
 */
package com.talvovex.util;

import android.graphics.Color;
import android.graphics.Point;
import android.opengl.GLES20;
import android.os.Handler;

import com.talvovex.control.SceneSnapshot;
import com.talvovex.control.ToolController;
import com.talvovex.callback.EmptyMarker;
import com.talvovex.kidspainta.KidsPaintA;
import com.talvovex.view.ToolboxResources;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;

public final class Game {

	public static final int designWidth = 720;
	public static final int designHeight = 480;
	public static final int baseWidth = designWidth;
	public static final int baseHeight = designHeight;

	public static int cameraOffsetX = 0;
	public static int cameraOffsetY = 0;

	public final static String saveDirectory = "sdcard/KidsPaint/";

	public final static int defaultBrushSize = 35;

	public final static int maxUndoSteps = 8;

	public static KidsPaintA activity;
	public static ToolController toolController;
	public static Engine engine;
	public static Scene scene;
	public static Camera camera;
	public static Handler handler;
	public static Font font;
	public static SceneSnapshot sceneSnapshot;

	public static final Point centerPoint = new Point(512 / 2 - Game.cameraOffsetX, 341 / 2 - Game.cameraOffsetY);
	public static Random random = new Random();

	public static EmptyMarker colorSetting;

	public static Runnable pendingTask = null;

	public static ToolboxResources toolbox;
	public static String lastScreenshotPath = "";

	public static final int paletteSize = 5;
	
	/**
	 * Channels are fractions from 0 to 1, scaled and truncated, so 0.5 gives 127. Values outside
	 * that range spill into neighbouring channels when Color.argb packs them.
	 */
	public static int argb(float a, float r, float g, float b) {
		return Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255),
				(int) (b * 255));
	}

	public static void showToast(String msg, int duration) {
		// Posting lets any thread call this; the toast is shown on the handler's thread.
		handler.post(new ToastTask(msg, duration));
	}
	
	public static void detachEntity(Entity entity) {
		// Holding the engine lock keeps the engine from updating or drawing the scene while the
		// entity is removed, and it blocks the caller until the lock is free.
		engine.getEngineLock().lock();
		{
			entity.detachSelf();
		}
		engine.getEngineLock().unlock();
	}

	public static void detachEntityOnUpdate(Entity entity) {
		// Unlike detachEntity, this returns at once, and the removal happens when the update
		// thread runs the task.
		activity.runOnUpdateThread(new DetachEntityTask(entity));
	}

	public static void setNormalBlend(Shape shape) {
		shape.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public static void detachEntities(final Entity... entities) {
		engine.getEngineLock().lock();
		{
			for (int i = 0; i < entities.length; i++) {
				entities[i].detachSelf();
			}
		}
		engine.getEngineLock().unlock();
	}

	public static void detachEntitiesOnUpdate(Entity... entities) {
		activity.runOnUpdateThread(new DetachEntitiesTask(entities));
	}

}
