/*
 * Click handler that opens KidsPaintA from the menu and finishes the menu activity, which removes
 * it from the back stack.
 */
package com.talvovex.coloringpainting;

import android.content.Intent;
import android.view.View;

import com.talvovex.kidspainta.KidsPaintA;

class OpenKidsPaintListener implements View.OnClickListener
{
	final ColoringPainting menu;
	
	OpenKidsPaintListener(final ColoringPainting menu)
	{
		super();
		
		this.menu = menu;
	}

	@Override
	public void onClick(View v)
	{
		// System.gc only requests a collection, and the platform may ignore it.
		System.gc();
		Intent intent = new Intent(this.menu, KidsPaintA.class);
		this.menu.startActivity(intent);
		this.menu.finish();
	}
	

}
