package com.alvorio.module.findastro.utilities;

import android.content.Context;

import com.google.gson.Gson;

/** Private SharedPreferences files of the module and of the parent app. */
public final class SessionPrefs {
    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** A missing key reads as "". */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The user FindAstroFragment stored as JSON under "user" in "FindAstroModule"; null when none was passed. */
    public static UserProfile getUserProfile(Context context) {
        return new Gson().fromJson(getString(context, "FindAstroModule", "user"), UserProfile.class);
    }
}
