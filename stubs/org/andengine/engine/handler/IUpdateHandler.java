// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
