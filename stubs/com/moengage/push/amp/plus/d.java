// Stand-in for a MoEngage Mi push log message (short name d).
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class d implements Function0<String> {
    public static final d j = new d();

    @Override
    public String invoke() {
        return "MiPushHelper: main process, handing Mi push initialisation to the executor";
    }
}
