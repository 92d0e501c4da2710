// Stand-in for Firebase Performance's FlgTransport (short name a_2; Firebase is not served).
package com.google.firebase.perf.transport;

public final class a_2 {
    public a_2(com.google.firebase.inject.b_2<com.google.android.datatransport.g> transportFactory, String logSourceName) {
    }
}
