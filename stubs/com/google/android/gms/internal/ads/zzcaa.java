// Stand-in for a Google Ads logging internal (zzcaa; Ads is not served): logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcaa {
    public static void zzh(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
