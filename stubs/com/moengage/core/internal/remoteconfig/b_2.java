// Stand-in for MoEngage's remote-config defaults (MoEngage SDK, not served): the built-in event sets.
package com.moengage.core.internal.remoteconfig;

import java.util.Collections;
import java.util.Set;

public class b_2 {
    public static final Set<String> a = Collections.emptySet();
    public static final Set<String> b = Collections.emptySet();
}
