/*
 * Click handler that leaves the menu for the KidColoring activity and finishes the menu, so Back
 * from there does not return to it.
 */
package com.talvovex.coloringpainting;

import android.content.Intent;
import android.view.View;

import com.talvovex.kidcoloringbook.KidColoring;

class OpenKidColoringListener implements View.OnClickListener
{
	final ColoringPainting menu;
	
	OpenKidColoringListener(final ColoringPainting menu)
	{
		super();
		
		this.menu = menu;
	}

	@Override
	public void onClick(View v)
	{
		System.gc();
		Intent intent = new Intent(this.menu, KidColoring.class);
		this.menu.startActivity(intent);
		this.menu.finish();
	}
	

}
