// Stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil (short name h; Firebase is
// not served): logError; no metric is sent here.
package com.google.firebase.perf.network;

public final class h {
    /** logError(builder) */
    public static void c(com.google.firebase.perf.metrics.a_2 builder) {
    }
}
