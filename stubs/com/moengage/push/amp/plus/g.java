// Stand-in for a MoEngage Mi push log message (short name g).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class g implements Function0<String> {
    public static final g j = new g();

    @Override
    public String invoke() {
        return "MiPushHelper: not a MIUI device, Mi push not initialised";
    }
}
