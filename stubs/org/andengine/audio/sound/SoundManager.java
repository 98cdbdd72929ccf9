// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Holds the SoundPool that the sounds are loaded into.
 */
public class SoundManager {
	private static final int MAX_SIMULTANEOUS_STREAMS = 5;

	private final SoundPool mSoundPool = new SoundPool.Builder()
			.setMaxStreams(MAX_SIMULTANEOUS_STREAMS).build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}
}
