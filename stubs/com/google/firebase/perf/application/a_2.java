// Stand-in for Firebase Performance's AppStateMonitor (short name a_2; Firebase is not served):
// keeps the registered app-state callbacks.
package com.google.firebase.perf.application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static a_2 instance;
    public final List<WeakReference<?>> callbacks = new ArrayList<>();

    /** getInstance() */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** registerForAppState(callback) */
    public synchronized void d(WeakReference<?> callback) {
        callbacks.add(callback);
    }
}
