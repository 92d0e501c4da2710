// Stand-in for MoEngage's CoreInstanceProvider object (short name t; MoEngage is not served): one
// CoreController per SDK instance.
package com.moengage.core.internal;

import com.moengage.core.internal.model.u;

import java.util.HashMap;
import java.util.Map;

public final class t {
    private static final Map<u, e> controllers = new HashMap<>();

    /** getControllerForInstance(sdkInstance) */
    public static synchronized e e(u sdkInstance) {
        e controller = controllers.get(sdkInstance);
        if (controller == null) {
            controller = new e(sdkInstance);
            controllers.put(sdkInstance, controller);
        }
        return controller;
    }
}
