// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	/**
	 * Loads the asset into the manager's SoundPool; IOException when the asset can't be opened.
	 */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
			String pAssetPath) throws IOException {
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(pAssetPath)) {
			// No asset base path is put before pAssetPath here, unlike AndEngine's SoundFactory.
			return new Sound(pSoundManager, pSoundManager.getSoundPool().load(fd, 1));
		}
	}
}
