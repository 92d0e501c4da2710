// Stand-in for MoEngage in-app's ViewEngine (short name x; MoEngage is not served).
package com.moengage.inapp.internal.engine;

public final class x {
    /** device dimensions */
    public Object g_3;
    /** status-bar height */
    public int i;
}
