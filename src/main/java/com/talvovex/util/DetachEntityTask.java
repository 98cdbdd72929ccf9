/*
 * Detaches its entity when run; Game.detachEntityOnUpdate queues it on the engine's update thread.
 */
package com.talvovex.util;

import org.andengine.entity.Entity;

class DetachEntityTask implements Runnable {
	private final Entity entity;

	DetachEntityTask(Entity entity) {
		this.entity = entity;
	}

	@Override
	public void run() {
		this.entity.detachSelf();
	}
}
