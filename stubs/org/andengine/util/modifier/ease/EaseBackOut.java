// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.modifier.ease;

/**
 * Overshoots the end a little, then settles.
 */
public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		t -= 1;
		return t * t * (2.70158f * t + 1.70158f) + 1;
	}
}
