// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.modifier.ease;

/**
 * Pulls back a little, then speeds up to the end.
 */
public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t * (2.70158f * t - 1.70158f);
	}
}
