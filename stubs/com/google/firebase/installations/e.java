// Stand-in for FirebaseInstallations (short name e; Firebase is not served): its lock (m) and
// registration step (c), which here only counts the requests.
package com.google.firebase.installations;

public final class e {
    public static final Object m = new Object();
    public int registrations;

    /** doRegistrationOrRefresh(forceRefresh) */
    public void c(boolean forceRefresh) {
        synchronized (m) {
            registrations++;
        }
    }
}
