// Stand-in for a MoEngage Mi push log message (short name b_2): the app id and key in use.
package com.moengage.push.amp.plus;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<String> {
    public final String appId;
    public final String appKey;

    public b_2(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public String invoke() {
        return "MiPushHelper: app id " + appId + ", app key " + appKey;
    }
}
