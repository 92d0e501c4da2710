// Stand-in for MoEngage's remote data-tracking config (MoEngage SDK, not served).
package com.moengage.core.internal.model.remoteconfig;

import java.util.Set;

public class b_2 {
    public b_2(long dSRI, long pFT, int eBC, Set<String> bE, Set<String> fE, long uACT, Set<String> dTWE,
            Set<String> bUidR, Set<String> bUa, boolean pFSAllowed, Set<String> wE, long bMDSI) {
    }
}
