// Stand-in for Firebase Performance's PendingPerfEvent (short name b_2; Firebase is not served).
package com.google.firebase.perf.transport;

public final class b_2 {
}
