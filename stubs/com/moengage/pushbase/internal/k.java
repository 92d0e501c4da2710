// Stand-in for MoEngage push-base's helper (short name k; MoEngage is not served): the lazily
// created instance (field b) and the SDK instance for a context (method b).
package com.moengage.pushbase.internal;

import android.content.Context;

import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;

public final class k {
    public static k b;

    /** The SDK instance push work runs on: the default one, null when MoEngage is not started. */
    public static u b(Context context) {
        return g0.c;
    }
}
