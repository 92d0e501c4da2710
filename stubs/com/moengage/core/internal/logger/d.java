// Stand-in for MoEngage's log-level names (MoEngage SDK, not served): config name -> log level.
package com.moengage.core.internal.logger;

import java.util.HashMap;
import java.util.Map;

public class d {
    public static final Map<String, Integer> a = new HashMap<>();

    static {
        a.put("no_log", 0);
        a.put("error", 1);
        a.put("warn", 2);
        a.put("info", 3);
        a.put("debug", 4);
        a.put("verbose", 5);
    }
}
