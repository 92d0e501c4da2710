// Stand-in for FirebaseInstallations (short name e; Firebase is not served): its lock (m) and
// registration step (c); there is no installation server to register with.
package com.google.firebase.installations;

public final class e {
    public static final Object m = new Object();

    /** doRegistrationOrRefresh(forceRefresh) */
    public void c(boolean forceRefresh) {
    }
}
