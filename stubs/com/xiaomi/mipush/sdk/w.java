// Stand-in for Xiaomi push's assemble-push utility (Xiaomi SDK, not served): the preference key
// of each push type's token in "mipush_extra".
package com.xiaomi.mipush.sdk;

import java.util.HashMap;

public class w {
    public static final HashMap<t, String> a = new HashMap<>();

    static {
        a.put(t.ASSEMBLE_PUSH_FCM, "token_fcm");
    }

    public static String b(t type) {
        return a.get(type);
    }
}
