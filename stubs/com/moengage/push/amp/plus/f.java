// Stand-in for a MoEngage Mi push log message (short name f).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class f implements Function0<String> {
    public static final f j = new f();

    @Override
    public String invoke() {
        return "MiPushHelper: not a Xiaomi device, Mi push not initialised";
    }
}
