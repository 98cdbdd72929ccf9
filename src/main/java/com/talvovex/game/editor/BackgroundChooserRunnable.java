/*
 * Builds and shows, on Game.activity, a dialog offering two background sources. Picks go to
 * BackgroundSourceClickListener, which relies on Camera being item 0 and Gallery item 1.
 */
package com.talvovex.game.editor;

import android.app.AlertDialog;

import com.talvovex.util.Game;

class BackgroundChooserRunnable implements Runnable {
	
	final EditorScene owner;
	
	BackgroundChooserRunnable(EditorScene owner) {
		this.owner = owner;		
	}

	@Override
	public void run() {				
		AlertDialog.Builder dialog = new AlertDialog.Builder(Game.activity);
		dialog.setTitle("Choose background source");
		dialog.setItems(new String[] {"Camera", "Gallery"}, new BackgroundSourceClickListener(this));							
		dialog.create().show();
	}	
}
