/*
 * Fills a four-column grid with one page of pictures, looked up by their resource names "kid_N". A
 * tap ends the activity with the picture's position encoded in the result code.
 */
package com.talvovex.kidcoloringbook;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Picture chooser for one page of 20 pictures; the last page holds 21. A tap returns the picture's
 * index into KidColoring's kidDrawables plus RESULT_FIRST_USER as the result code.
 */
public class ThumbnailActivity extends Activity {
	/**
	 * Index, into the whole run of pictures, of this page's first picture; the click listener adds
	 * it to the tapped position.
	 */
	private int first = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaving without a pick returns RESULT_OK (-1), which KidColoring reads as nothing chosen.
		setResult(RESULT_OK);
		int page = getIntent().getIntExtra("page", 1);
		// Pages count from 1, so page 6 gives first = 100 and its cells show kid_101 to kid_121.
		first = (page - 1) * 20;
		int[] ids = new int[page == 6 ? 21 : 20];
		for (int i = 0; i < ids.length; i++) {
			// getIdentifier returns 0 when no drawable has that name, so a missing picture becomes
			// a 0 id rather than an exception.
			ids[i] = getResources().getIdentifier("kid_" + (first + i + 1), "drawable", getPackageName());
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		// The adapter receives the shorter side of the screen, in pixels, so both orientations
		// give it the same figure.
		grid.setAdapter(new ResourceSpinnerAdapter(this, ids, Math.min(metrics.widthPixels, metrics.heightPixels)));
		grid.setOnItemClickListener(new PictureClickListener());
		setContentView(grid);
	}

	class PictureClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Page 6's last cell, at position 20, gives 1 + 100 + 20 = 121.
			setResult(RESULT_FIRST_USER + first + position);
			finish();
		}
	}

}
