// Stand-in for MoEngage's RemoteConfig (MoEngage SDK, not served).
package com.moengage.core.internal.remoteconfig;

public class a_2 {
    /**
     * This stub keeps no argument, unlike MoEngage's RemoteConfig.
     */
    public a_2(boolean aSAllowed, com.moengage.core.internal.model.remoteconfig.c_2 push,
            com.moengage.core.internal.model.remoteconfig.b_2 dataTracking,
            com.moengage.core.internal.model.remoteconfig.a_2 session, com.moengage.core.internal.model.remoteconfig.d cid,
            coil.decode.g log, kotlinx.coroutines.e0 defaults, com.android.billingclient.api.w inSt) {
    }
}
