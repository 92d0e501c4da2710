// Stand-in for Firebase Performance's Timer (Firebase is not served): microseconds since it was made.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    /** getDurationMicros() */
    public long a() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
