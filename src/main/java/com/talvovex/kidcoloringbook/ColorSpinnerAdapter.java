/*
 * Supplies spinner rows that each show one color from the given array as the background behind a
 * frame image sized to the screen width.
 */
package com.talvovex.kidcoloringbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.vanluyen.KidColoringNoAds.R;

public class ColorSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private int[] colors = null;
	private Context context = null;
	private int screenWidth = 0;

	public ColorSpinnerAdapter(Context context, int[] colors, int screenWidth) {
		this.colors = colors;
		this.context = context;
		this.screenWidth = screenWidth;
	}

	public int getCount() {
		return colors.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		// The item id is the color value itself, so callers can read the chosen color from the id.
		return colors[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(context);
		// Width picks the frame: 800 or more uses the extra large image, 480 to 799 the large one,
		// and smaller widths the default.
		if (screenWidth >= 800) {
			image.setImageResource(R.drawable.spinnerbg_xlarge);
		} else if (screenWidth >= 480) {
			image.setImageResource(R.drawable.spinnerbg_large);
		} else {
			image.setImageResource(R.drawable.spinnerbg);
		}
		image.setBackgroundColor(colors[position]);
		return image;
	}
}
