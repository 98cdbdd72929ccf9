// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.entity.scene.background;

/** Nothing is rendered, so the colour is not kept. */
public class Background {
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
