// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only one constant, where AndEngine's enum has four orientations.
	 */
	LANDSCAPE_FIXED
}
