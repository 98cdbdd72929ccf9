// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		// The flag is ignored here, whereas AndEngine's TouchOptions stores it.
		return this;
	}
}
