// Stand-in for Firebase Performance's AppStateMonitor (short name a_2; Firebase is not served):
// no app-state changes are reported here.
package com.google.firebase.perf.application;

import java.lang.ref.WeakReference;

public final class a_2 {
    private static a_2 instance;

    /** getInstance() */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** registerForAppState(callback) */
    public synchronized void d(WeakReference<?> callback) {
    }
}
