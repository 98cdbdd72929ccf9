/*
 * Stores the sound, tool and page settings in one private SharedPreferences file through a single
 * shared editor. init must run first, because every other method dereferences prefs or editor.
 */
package com.talvovex.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

	private final static String keySoundEnabled = "SOUND_ENABLED";
	private final static String keyCurrentTool = "CURRENT_TOOL";
	private final static String keyCurrentPage = "CURRENT_PAGE";

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor editor;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("TALVOVEX_KIDS_PAINTA", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public static void setSoundEnabled(boolean enabled) {
		editor.putBoolean(keySoundEnabled, enabled);
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}

	public static boolean isSoundEnabled() {
		// Defaults when a setting is unset: sound on, tool 1, page 0.
		return prefs.getBoolean(keySoundEnabled, true);
	}

	public static void saveCurrentTool(int tool) {
		editor.putInt(keyCurrentTool, tool);
		editor.commit();
	}

	public static int getCurrentTool() {
		return prefs.getInt(keyCurrentTool, 1);
	}

	public static void setCurrentPage(int page) {
		editor.putInt(keyCurrentPage, page);
		editor.commit();
	}

	public static int getCurrentPage() {
		return prefs.getInt(keyCurrentPage, 0);
	}

}
