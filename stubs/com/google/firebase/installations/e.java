// Stand-in for FirebaseInstallations (short name e; Firebase is not served): its
// registration step (c); there is no installation server to register with.
package com.google.firebase.installations;

public final class e {
    /** doRegistrationOrRefresh(forceRefresh) */
    public void c(boolean forceRefresh) {
    }
}
