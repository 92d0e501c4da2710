// Stand-in for MoEngage's remote push restriction config (MoEngage SDK, not served).
package com.moengage.core.internal.model.remoteconfig;

public class c_2 {
    public c_2(boolean iSAllowed, boolean cSAllowed) {
    }
}
