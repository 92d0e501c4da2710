// Stand-in for MoEngage's CoreController (short name e; MoEngage is not served): tracks events to
// the log instead of the MoEngage servers.
package com.moengage.core.internal;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.u;

public final class e {
    public final u a;

    public e(u sdkInstance) {
        a = sdkInstance;
    }

    /** The controller's background sync; there is no MoEngage server to sync with. */
    public void a() {
    }

    /** trackEvent(context, name, properties) */
    public void d(Context context, String eventName, com.moengage.core.d properties) {
        Log.d("MoEngage", "event " + eventName + " " + properties.attributes);
    }
}
