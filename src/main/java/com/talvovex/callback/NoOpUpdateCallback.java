/*
 * Implements UpdateCallback so that both reset and update do nothing.
 */
package com.talvovex.callback;

public class NoOpUpdateCallback implements UpdateCallback {

	@Override
	public void reset() {}

	@Override
	public void update(float delta) {}

}
