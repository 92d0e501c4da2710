// Stand-in for a MoEngage Mi push log message (short name a_2).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0<String> {
    public static final a_2 j = new a_2();

    @Override
    public String invoke() {
        return "MiPushHelper: initialising Mi push";
    }
}
