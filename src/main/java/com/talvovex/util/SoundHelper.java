/*
 * Loads the click sound from assets, and plays sounds only when the sound preference is on.
 */
package com.talvovex.util;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.ui.activity.LayoutGameActivity;

import com.talvovex.callback.UpdateCallback;

public class SoundHelper {

	public static Sound clickSound;

	public static void playSound(Sound sound) {
		// A sound that failed to load is null and is skipped.
		if (sound != null && Prefs.isSoundEnabled()) {
			sound.play();
		}
	}

	public static void loadSounds(LayoutGameActivity activity, UpdateCallback cb) {
		SoundManager sm = activity.getSoundManager();
		Context context = activity.getApplicationContext();

		try {
			// If loading throws IOException, the callback is not called and clickSound keeps its
			// previous value, which is null on a first load.
			clickSound = SoundFactory.createSoundFromAsset(sm, context, "sfx/click.ogg");
			cb.update(1.0f);
			cb.reset();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

}
