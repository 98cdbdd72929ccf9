package com.talvovex.coloringpainting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenMoreGamesListener implements View.OnClickListener
{
	final ColoringPainting painting;
	
	OpenMoreGamesListener(final ColoringPainting painting)
	{
		super();
		
		this.painting = painting;
	}

	@Override
	public void onClick(View v)
	{
		// The app store's search for more games; it names no publisher.
		Intent aIndex3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=kids+games"));
		this.painting.startActivity(aIndex3);
	}
	

}
