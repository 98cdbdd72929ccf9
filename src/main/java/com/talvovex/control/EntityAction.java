/*
 * Contract for objects that attach their content to a given entity.
 */
package com.talvovex.control;

import org.andengine.entity.Entity;

public interface EntityAction {
	public void attachTo(Entity entity);
}
