// Stand-in for Firebase Performance's ConfigurationConstants.LogSourceName (short name d; Firebase
// is not served): the shared flag (b) and the known log source names by id (c).
package com.google.firebase.perf.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class d {
    public static d b;
    public static final Map<Long, String> c;

    static {
        HashMap<Long, String> names = new HashMap<>();
        names.put(461L, "FIREPERF_AUTOPUSH");
        names.put(462L, "FIREPERF");
        names.put(675L, "FIREPERF_INTERNAL_LOW");
        names.put(676L, "FIREPERF_INTERNAL_HIGH");
        c = Collections.unmodifiableMap(names);
    }
}
