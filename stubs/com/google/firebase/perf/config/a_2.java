// Stand-in for Firebase Performance's ConfigResolver (short name a_2; Firebase is not served): the
// remote config (a, nothing fetched: defaults) and the device cache (c, kept in memory).
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static a_2 instance;
    public final RemoteConfigManager a = new RemoteConfigManager();
    public final DeviceCacheManager c = new DeviceCacheManager();

    /** getInstance() */
    public static synchronized a_2 e() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** getDeviceCacheString(flag) */
    public com.google.firebase.perf.util.d<String> d(d flag) {
        return new com.google.firebase.perf.util.d<>(c.values.get("com.google.firebase.perf.LogSourceName"));
    }

    public static final class RemoteConfigManager {
        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    public static final class DeviceCacheManager {
        final Map<String, String> values = new HashMap<>();

        /** setValue(key, value) */
        public void e(String key, String value) {
            values.put(key, value);
        }
    }
}
