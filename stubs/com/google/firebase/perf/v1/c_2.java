// Stand-in for Firebase Performance's ApplicationInfo message (short name c_2; Firebase is not
// served) with its builder b_2 (q() = copyOnWrite, e_3 = the message being built).
package com.google.firebase.perf.v1;

public final class c_2 {
    /** newBuilder() */
    public static b_2 S() {
        return new b_2();
    }

    /** setGoogleAppId */
    public static void H(c_2 message, String googleAppId) {
    }

    /** setAndroidAppInfo */
    public static void L(c_2 message, a_2 androidAppInfo) {
    }

    public static final class b_2 {
        public c_2 e_3 = new c_2();

        /** copyOnWrite() */
        public void q() {
        }
    }
}
