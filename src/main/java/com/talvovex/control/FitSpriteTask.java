/*
 * Update-thread task that replaces whatever is on the controller's stroke layer with one sprite,
 * scaled to fit the design area and centred in it.
 */
package com.talvovex.control;

import com.talvovex.util.Game;

import org.andengine.entity.sprite.Sprite;

class FitSpriteTask implements Runnable {
	private final Sprite sprite;
	final ToolController controller;

	FitSpriteTask(ToolController controller, Sprite sprite) {
		this.controller = controller;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		controller.strokeLayer.detachChildren();
		// Undoes earlier transforms, so the scale below is not applied on top of an old one.
		sprite.reset();
		// The smaller ratio lets the whole sprite fit. For example, a 400x200 sprite in an 800x600
		// area gets min(2, 3) = 2.
		sprite.setScale(Math.min(Game.designWidth / sprite.getWidth(),
				Game.designHeight / sprite.getHeight()));
		sprite.setPosition((Game.designWidth - sprite.getWidth()) / 2,
				(Game.designHeight - sprite.getHeight()) / 2);
		controller.strokeLayer.attachChild(sprite);
	}
}
