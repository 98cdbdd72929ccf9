// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.util;

/**
 * A renderer's state; with no renderer every call does nothing.
 */
public class GLState {

	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}

	public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
	}

	public void enableDither() {
	}
}
