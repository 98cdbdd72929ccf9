/*
 * Settings screen whose entries come entirely from R.xml.preferences. The framework stores each
 * toggle in the default shared preferences, where the colouring screen reads it by key.
 */
package com.talvovex.kidcoloringbook;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.vanluyen.KidColoringNoAds.R;

/**
 * Settings screen. The sound switch "m_enablesound" is read by KidColoring when this returns.
 */
public class KidReference extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}

}
