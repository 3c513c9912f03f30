/*
 * Reads and writes boolean flags in the app's default shared preferences; a key that was never
 * saved reads as false.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags kept in the default shared preferences.
 */
public class UtilPreference {

	public static boolean getBooleanValue(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void saveBooleanValue(Context context, String key, boolean value) {
		// commit writes the change before the method returns.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
