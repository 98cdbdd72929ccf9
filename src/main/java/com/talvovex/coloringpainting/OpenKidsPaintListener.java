package com.talvovex.coloringpainting;

import android.content.Intent;
import android.view.View;

import com.talvovex.kidspainta.KidsPaintA;

class OpenKidsPaintListener implements View.OnClickListener
{
	final ColoringPainting painting;
	
	OpenKidsPaintListener(final ColoringPainting painting)
	{
		super();
		
		this.painting = painting;
	}

	@Override
	public void onClick(View v)
	{
		// A collection hint before the next activity loads its graphics.
		System.gc();
		Intent aIndex = new Intent(this.painting, KidsPaintA.class);
		this.painting.startActivity(aIndex);
		// Finishing keeps the menu off the back stack.
		this.painting.finish();
	}
	

}
