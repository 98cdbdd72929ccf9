// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	void setUpdateOnHardwareNeeded(boolean pUpdateOnHardwareNeeded);
}
