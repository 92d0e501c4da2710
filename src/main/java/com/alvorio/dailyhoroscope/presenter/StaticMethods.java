package com.alvorio.dailyhoroscope.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserDetails;
import com.google.gson.Gson;

public class StaticMethods {
    /** Preference keys: the server's id of the signed-up user and the default profile (JSON). */
    public static final String SERVER_USER_ID = "server_user_id";
    public static final String DEFAULT_USER = "default_user";

    /** The default profile, or null when none is stored or it cannot be read. */
    public static UserDetails getDefaultUser(Context context) {
        String json = SharedPreferenceMethods.getFromSharedPreference(context, DEFAULT_USER);
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserDetails.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The server's user id, "" when the user has not signed up. */
    public static String GetServerUserId(Context context) {
        return SharedPreferenceMethods.getFromSharedPreference(context, SERVER_USER_ID);
    }

    /** A profile is complete when it has a name and the date, time and place of birth. */
    public static boolean isProfileValid(UserDetails user) {
        return !TextUtils.isEmpty(user.name) && !TextUtils.isEmpty(user.dateOfBirth)
                && !TextUtils.isEmpty(user.timeOfBirth) && !TextUtils.isEmpty(user.placeOfBirth);
    }

    /** A place search needs at least 3 characters, only letters, spaces and , . ' - */
    public static boolean isValidPlaceSearchString(String text) {
        return text != null && text.trim().length() >= 3 && text.matches("[\\p{L}\\p{M} ,.'-]+");
    }

    /** Shows the message as a toast over the given screen. */
    public static void showCustomToast(Activity activity, View view, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
