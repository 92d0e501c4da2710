// Stand-in for Firebase Performance's Rate (short name e; Firebase is not served): tokens per time unit.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public final class e {
    public e(long tokens, long time, TimeUnit unit) {
    }
}
