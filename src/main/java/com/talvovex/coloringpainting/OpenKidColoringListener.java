package com.talvovex.coloringpainting;

import android.content.Intent;
import android.view.View;

import com.talvovex.kidcoloringbook.KidColoring;

class OpenKidColoringListener implements View.OnClickListener
{
	final ColoringPainting painting;
	
	OpenKidColoringListener(final ColoringPainting painting)
	{
		super();
		
		this.painting = painting;
	}

	@Override
	public void onClick(View v)
	{
		// Requests a collection before the colouring activity loads its resources.
		System.gc();
		Intent aIndex2 = new Intent(this.painting, KidColoring.class);
		this.painting.startActivity(aIndex2);
		// The menu is finished, so Back does not return to it.
		this.painting.finish();
	}
	

}
