// Stand-in for Firebase Performance's RateLimiter (short name c_2; Firebase is not served).
package com.google.firebase.perf.transport;

import android.content.Context;

public final class c_2 {
    public c_2(Context context, com.google.firebase.perf.util.e rate) {
    }
}
