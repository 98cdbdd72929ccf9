/*
 * Turns the source dialog's choice into a launch for a result on Game.activity. Item 0 (Camera)
 * uses the capture action with request code 1. Item 1 (Gallery) picks from external images with
 * code 0. Any other index does nothing.
 */
package com.talvovex.game.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.talvovex.util.Game;

class BackgroundSourceClickListener implements DialogInterface.OnClickListener {
	final BackgroundChooserRunnable owner;
	
	BackgroundSourceClickListener(BackgroundChooserRunnable owner) {		
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Game.activity.startActivityForResult(intent, 1);
		} else if (which == 1) {
			Intent intent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);						
			Game.activity.startActivityForResult(intent, 0);
		}
	}

}
