/*
 * Deferred task that clears an entity and the global scene state through a SceneSnapshot, stores a
 * follow-up Runnable on Game, and then lets an EntityAction attach to the emptied entity.
 */
package com.talvovex.control;

import com.talvovex.util.Game;

import org.andengine.entity.Entity;

class ClearAndRunTask implements Runnable {
	private final Entity root;
	private final Runnable actionImpl;
	final SceneSnapshot snapshot;
	private final EntityAction action;

	ClearAndRunTask(SceneSnapshot snapshot, Entity root, Runnable actionImpl, EntityAction action) {
		this.snapshot = snapshot;
		this.root = root;
		this.actionImpl = actionImpl;
		this.action = action;
	}

	@Override
	public void run() {
		// Clearing runs first, so the action attaches to an entity that has no children, modifiers
		// or update handlers left.
		snapshot.clearEntity(root);
		Game.pendingTask = actionImpl;
		action.attachTo(root);
	}
}
