// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture;

import java.util.HashSet;

/**
 * Keeps the set of loaded textures.
 */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(ITexture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(ITexture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}
}
