// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture;

/**
 * Filtering and alpha settings a renderer would use; nothing reads them here.
 */
public class TextureOptions {
	/**
	 * Both constants carry no settings here, unlike AndEngine, where each holds GL filter, wrap
	 * and premultiplied-alpha values.
	 */
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
