// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture;

/**
 * Filtering and alpha settings a renderer would use; only their names are kept here.
 */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions("DEFAULT");
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

	private final String mName;

	private TextureOptions(String pName) {
		mName = pName;
	}

	@Override
	public String toString() {
		return mName;
	}
}
