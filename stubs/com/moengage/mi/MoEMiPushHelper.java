// Stand-in for MoEngage's MoEMiPushHelper: b is its shared instance.
package com.moengage.mi;

public final class MoEMiPushHelper {
    public static volatile MoEMiPushHelper b;
}
