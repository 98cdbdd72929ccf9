// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.modifier.ease;

/**
 * Slows down quadratically.
 */
public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return -t * (t - 2);
	}
}
