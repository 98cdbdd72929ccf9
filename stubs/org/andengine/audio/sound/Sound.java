// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() {
		// Plays at a fixed full volume, rate 1 and no loop here, unlike AndEngine, which applies
		// the sound's and the manager's volumes, its loop count and its rate.
		mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
	}
}
