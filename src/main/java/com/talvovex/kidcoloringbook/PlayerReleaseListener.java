/*
 * Completion callback that frees a MediaPlayer as soon as its sound ends, leaving that player
 * unusable afterwards.
 */
package com.talvovex.kidcoloringbook;

import android.media.MediaPlayer;

/**
 * Releases a mode sound's player once it has played, so taps do not pile up players.
 */
class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
