// Stand-in for a MoEngage Mi push log message (short name c_2).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<String> {
    public static final c_2 j = new c_2();

    @Override
    public String invoke() {
        return "MiPushHelper: not the main process, Mi push not initialised";
    }
}
