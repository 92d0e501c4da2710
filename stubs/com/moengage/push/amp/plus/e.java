// Stand-in for a MoEngage Mi push log message (short name e).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class e implements Function0<String> {
    public static final e j = new e();

    @Override
    public String invoke() {
        return "MiPushHelper: Mi push initialisation failed";
    }
}
