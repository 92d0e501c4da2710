// Stand-in for Xiaomi push's MyLog (Xiaomi SDK, not served).
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b_2 {
    public static void b(String message) {
        Log.w("MiPush", message);
    }

    public static void h(String message) {
        Log.e("MiPush", message);
    }
}
