// Stand-in for Xiaomi push's AppInfoHolder (Xiaomi SDK, not served): the app's registration info,
// of which the registration secret (b.d) keys the push-message cipher.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class h {
    private static h instance;

    public final Info b = new Info();

    public static synchronized h b(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public static class Info {
        public String d;
    }
}
