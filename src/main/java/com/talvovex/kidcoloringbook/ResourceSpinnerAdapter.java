/*
 * Supplies spinner rows that each show one drawable from the given resource id array over a frame
 * background chosen by screen width.
 */
package com.talvovex.kidcoloringbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.vanluyen.KidColoringNoAds.R;

public class ResourceSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private int[] resourceIds = null;
	private Context context = null;
	private int screenWidth = 0;

	public ResourceSpinnerAdapter(Context context, int[] resourceIds, int screenWidth) {
		this.resourceIds = resourceIds;
		this.context = context;
		this.screenWidth = screenWidth;
	}

	public int getCount() {
		return resourceIds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		// The item id is the drawable's resource id, so callers can load the chosen picture from
		// it.
		return resourceIds[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(context);
		// A width of 800 pixels or more uses the extra large frame, 480 to 799 the large one, and
		// anything narrower the default; for example, 600 gives large.
		if (screenWidth >= 800) {
			image.setBackgroundResource(R.drawable.spinnerbg_xlarge);
		} else if (screenWidth >= 480) {
			image.setBackgroundResource(R.drawable.spinnerbg_large);
		} else {
			image.setBackgroundResource(R.drawable.spinnerbg);
		}
		image.setImageResource(resourceIds[position]);
		return image;
	}
}
