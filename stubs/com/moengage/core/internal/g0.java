// Stand-in for MoEngage's SdkInstanceManager (short name g0; MoEngage is not served): the default
// SDK instance, null until MoEngage is initialised.
package com.moengage.core.internal;

import com.moengage.core.internal.model.u;

public final class g0 {
    public static volatile u c;
}
