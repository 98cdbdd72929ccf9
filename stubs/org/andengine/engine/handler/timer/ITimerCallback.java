// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
