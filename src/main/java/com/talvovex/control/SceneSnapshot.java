/*
 * Helpers that wipe the global scene and engine state, and that keep a copy of the scene's touch
 * areas so they can be removed and put back later. runOnUpdate queues a ClearAndRunTask, so the
 * clearing and re-attaching happen on the engine's update thread. The copy is one shared buffer,
 * and each save overwrites the previous one.
 */
package com.talvovex.control;

import com.talvovex.util.Game;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.adt.list.SmartList;

public class SceneSnapshot {
	private ArrayList<ITouchArea> touchAreaSnapshot = new ArrayList<ITouchArea>();

	/**
	 * Only the scene and the engine are cleared here; entity children stay attached.
	 */
	public void clearAllState() {
		Game.scene.clearEntityModifiers();
		Game.scene.clearUpdateHandlers();
		Game.scene.clearTouchAreas();
		Game.engine.clearUpdateHandlers();
	}

	public void runOnUpdate(EntityAction action, Entity root, Runnable actionImpl) {
		Game.activity.runOnUpdateThread(new ClearAndRunTask(this, root, actionImpl, action));
	}

	public void clearEntity(Entity root) {
		clearAllState();
		root.clearEntityModifiers();
		root.clearUpdateHandlers();
		root.detachChildren();
	}

	/**
	 * With removeCurrent set, the scene is left with no touch areas until restoreTouchAreas runs.
	 */
	public void saveTouchAreas(boolean removeCurrent) {
		touchAreaSnapshot.clear();
		SmartList<ITouchArea> input = Game.scene.getTouchAreas();
		for (int i = 0; i < input.size(); i++) {
			touchAreaSnapshot.add(input.get(i));
		}
		if (removeCurrent)
			Game.scene.clearTouchAreas();
	}

	/**
	 * With mergeCurrent true, the saved areas are registered on top of the ones already in the
	 * scene instead of replacing them.
	 */
	public void restoreTouchAreas(boolean mergeCurrent) {
		if (!mergeCurrent) {
			Game.scene.clearTouchAreas();
		}
		for (int i = 0; i < touchAreaSnapshot.size(); i++) {
			Game.scene.registerTouchArea(touchAreaSnapshot.get(i));
		}
	}

	public static void reset() {
	}
}
