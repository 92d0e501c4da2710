// Stand-in for Firebase Analytics (not served): a(Bundle, String) is logEvent(name, params) with
// the arguments swapped. Every event is kept in order and written to the log (tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names and parameters of the logged events, in the order they were logged. */
    public final List<String> eventNames = Collections.synchronizedList(new ArrayList<>());
    public final List<Bundle> eventParams = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void a(Bundle params, String name) {
        synchronized (this) {
            eventNames.add(name);
            eventParams.add(params);
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
