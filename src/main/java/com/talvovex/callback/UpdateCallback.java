/*
 * Declares a callback contract with reset and update(float delta).
 */
package com.talvovex.callback;

public interface UpdateCallback {

	void reset();

	void update(float delta);

}
