// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.font;

/**
 * A text's font; nothing draws text here.
 */
public class Font {
}
