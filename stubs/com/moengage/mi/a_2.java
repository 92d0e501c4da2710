// Stand-in for a MoEngage Mi log message (short name a_2): MIUI version could not be read.
package com.moengage.mi;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0<String> {
    public a_2(MoEMiPushHelper helper) {
    }

    @Override
    public String invoke() {
        return "MiPushHelper: could not read the MIUI version";
    }
}
