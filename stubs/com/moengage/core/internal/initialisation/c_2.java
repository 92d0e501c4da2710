// Stand-in for MoEngage's Mi push initialisation task (short name c_2): run on the MoEngage
// executor; it logs the region and app id it registers with.
package com.moengage.core.internal.initialisation;

import android.content.Context;

import com.moengage.core.internal.logger.f;
import com.xiaomi.channel.commonutils.android.a_2;

public final class c_2 implements Runnable {
    public final a_2 region;
    public final String appId;

    public c_2(Context context, a_2 region, String appId, String appKey) {
        this.region = region;
        this.appId = appId;
    }

    @Override
    public void run() {
        f.a_2.b(0, () -> "MiPushHelper: initialising Mi push, region " + region + ", app id " + appId, 3);
    }
}
