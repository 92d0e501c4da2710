package com.alvorio.dailyhoroscope.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store: one private preferences file, string values.
 */
public class SharedPreferenceMethods {
    public static final String PREFERENCE_NAME = "sharedPreferenceHoroscope";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setToSharedPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored value, or "" when nothing is stored under the key. */
    public static String getFromSharedPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** True only on the first call for this flag; the call itself marks the launch as seen. */
    public static boolean isFirstTimeLaunch(Context context, String key) {
        SharedPreferences preferences = preferences(context);
        boolean firstTime = preferences.getBoolean(key, true);
        if (firstTime) {
            preferences.edit().putBoolean(key, false).apply();
        }
        return firstTime;
    }
}
