// Stand-in for MoEngage's remote session config (MoEngage SDK, not served).
package com.moengage.core.internal.model.remoteconfig;

public class a_2 {
    public a_2(long sID, java.util.Set<String> srcExt) {
    }
}
