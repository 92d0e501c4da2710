// Stand-in for Firebase Messaging's SharedPreferencesQueue (short name y; Firebase is not served):
// its preferences (a), queue name (b), item separator (c) and items (d).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class y {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public y(SharedPreferences preferences, String queueName, String separator) {
        a = preferences;
        b = queueName;
        c = separator;
    }
}
