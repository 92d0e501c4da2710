// Stand-in for Firebase Performance's AndroidApplicationInfo message (short name a_2; Firebase is
// not served) with its builder b_2 (q() = copyOnWrite, e_3 = the message, o() = build).
package com.google.firebase.perf.v1;

public final class a_2 {
    public String packageName;
    public String sdkVersion;
    public String versionName;

    /** newBuilder() */
    public static b_2 N() {
        return new b_2();
    }

    /** setPackageName */
    public static void H(a_2 message, String packageName) {
        message.packageName = packageName;
    }

    /** setSdkVersion(the perf SDK's version) */
    public static void I(a_2 message) {
        message.sdkVersion = "20.5.1";
    }

    /** setVersionName */
    public static void J(a_2 message, String versionName) {
        message.versionName = versionName;
    }

    public static final class b_2 {
        public a_2 e_3 = new a_2();

        /** copyOnWrite() */
        public void q() {
            a_2 copy = new a_2();
            copy.packageName = e_3.packageName;
            copy.sdkVersion = e_3.sdkVersion;
            copy.versionName = e_3.versionName;
            e_3 = copy;
        }

        /** build() */
        public a_2 o() {
            return e_3;
        }
    }
}
