/*
 * Detaches every held entity from its parent, in array order. The array is kept as passed, so
 * changes made to it before run() are seen.
 */
package com.talvovex.util;

import org.andengine.entity.Entity;

/**
 * Runs on the update thread through runOnUpdateThread, so it detaches without the engine lock.
 */
class DetachEntitiesTask implements Runnable {
	private final Entity[] entities;

	DetachEntitiesTask(Entity[] entities) {
		this.entities = entities;
	}

	@Override
	public void run() {
		for (int i = 0; i < this.entities.length; i++) {
			this.entities[i].detachSelf();
		}
	}
}
