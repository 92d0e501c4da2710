// Stand-in for Firebase Crashlytics (not served): keeps the user id, the recorded exceptions and
// the log lines it is given, and writes them to the log (tag FirebaseCrashlytics).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public volatile String userId;
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
        Log.i("FirebaseCrashlytics", "user " + id);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.i("FirebaseCrashlytics", "exception " + throwable);
    }

    public void log(String message) {
        logs.add(message);
        Log.i("FirebaseCrashlytics", "log " + message);
    }
}
