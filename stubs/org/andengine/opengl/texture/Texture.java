// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.opengl.texture;

/**
 * A texture of a known size that the texture manager loads and unloads; no pixels go anywhere.
 */
public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;

	protected Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		mTextureManager.unloadTexture(this);
	}

	/**
	 * Ignored, whereas AndEngine's Texture flags itself to be loaded onto the hardware again.
	 */
	@Override
	public void setUpdateOnHardwareNeeded(boolean pUpdateOnHardwareNeeded) {
	}
}
