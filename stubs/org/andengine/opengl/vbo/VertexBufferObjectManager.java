// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.vbo;

/**
 * Would own the shapes' vertex buffers; there are none here.
 */
public class VertexBufferObjectManager {
}
