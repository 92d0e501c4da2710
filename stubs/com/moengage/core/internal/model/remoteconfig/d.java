// Stand-in for MoEngage's remote cid config (MoEngage SDK, not served).
package com.moengage.core.internal.model.remoteconfig;

public class d {
    public d(long cidEx, java.util.Set<String> ptWO) {
    }
}
