// Stand-in for Firebase Performance's NetworkRequestMetricBuilder (short name a_2; Firebase is not served).
package com.google.firebase.perf.metrics;

public final class a_2 {
    /** setTimeToResponseCompletedMicros(micros) */
    public a_2 k(long micros) {
        return this;
    }
}
