// Stand-in for Firebase Performance's BuildConfig (short name a_2; Firebase is not served).
package com.google.firebase.perf;

public final class a_2 {
    /** ENFORCE_DEFAULT_LOG_SRC */
    public static boolean a = false;
}
