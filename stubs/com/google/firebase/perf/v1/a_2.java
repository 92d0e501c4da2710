// Stand-in for Firebase Performance's AndroidApplicationInfo message (short name a_2; Firebase is
// not served) with its builder b_2 (q() = copyOnWrite, e_3 = the message, o() = build).
package com.google.firebase.perf.v1;

public final class a_2 {
    /** newBuilder() */
    public static b_2 N() {
        return new b_2();
    }

    /** setPackageName */
    public static void H(a_2 message, String packageName) {
    }

    /** setSdkVersion(the perf SDK's version) */
    public static void I(a_2 message) {
    }

    /** setVersionName */
    public static void J(a_2 message, String versionName) {
    }

    public static final class b_2 {
        public a_2 e_3 = new a_2();

        /** copyOnWrite() */
        public void q() {
        }

        /** build() */
        public a_2 o() {
            return e_3;
        }
    }
}
