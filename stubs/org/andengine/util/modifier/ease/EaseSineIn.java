// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.util.modifier.ease;

/**
 * Speeds up along a quarter sine.
 */
public class EaseSineIn implements IEaseFunction {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return 1 - (float) Math.cos(t * Math.PI / 2);
	}
}
