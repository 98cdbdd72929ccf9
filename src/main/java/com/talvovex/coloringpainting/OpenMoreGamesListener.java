/*
 * Click handler for the start menu's more-games button. It asks the ColoringPainting activity it
 * was given to open the store's search view with a fixed query. It never finishes that activity,
 * so the menu is still there when the user comes back.
 */
package com.talvovex.coloringpainting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenMoreGamesListener implements View.OnClickListener
{
	final ColoringPainting menu;
	
	OpenMoreGamesListener(final ColoringPainting menu)
	{
		super();
		
		this.menu = menu;
	}

	@Override
	public void onClick(View v)
	{
		// The app store's search for more games; it names no publisher.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=kids+games"));
		this.menu.startActivity(intent);
	}
	

}
