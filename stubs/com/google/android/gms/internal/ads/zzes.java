// Stand-in for a Google Ads logging internal (zzes; Ads is not served): logs a debug line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzes {
    public static void zzf(String tag, String message) {
        Log.d(tag, message);
    }
}
