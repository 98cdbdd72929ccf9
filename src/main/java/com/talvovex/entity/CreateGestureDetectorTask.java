/*
 * Builds the rectangle's GestureDetector on the thread that runs this task; until then
 * gestureDetector is null and touches are ignored.
 */
package com.talvovex.entity;

import android.view.GestureDetector;

class CreateGestureDetectorTask implements Runnable {
	final DraggableRectangle owner;

	CreateGestureDetectorTask(DraggableRectangle owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		this.owner.gestureDetector = new GestureDetector(this.owner);			
	}
}
