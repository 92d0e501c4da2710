// Stand-in for FirebaseApp (short name e; Firebase is not served): the application context (a)
// and the options (c) with the application id (b).
package com.google.firebase;

import android.content.Context;

public class e {
    public Context a;
    public Options c;

    /** checkNotDeleted(): an app here is never deleted. */
    public void a() {
    }

    /** FirebaseOptions */
    public static final class Options {
        public String b;
    }
}
