package com.talvovex.kidcoloringbook;

import android.app.AlertDialog;
import android.content.Context;

import com.vanluyen.KidColoringNoAds.R;

/**
 * Shows the app's About text in a simple alert.
 */
public class AboutDialog {

	/**
	 * Show a dialog with information about this app.
	 */
	public static void showAbout(Context context) {
		// Get resource strings.
		String title = context.getString(R.string.menu_about);
		String content = context.getString(R.string.app_aboutcontent);
		// Create and show the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(content);
		// A null listener means the button only closes the dialog.
		builder.setPositiveButton("Ok", null);
		builder.show();
	}

}
