// Stand-in for PayU's com.payu.socketverification.util.SocketLogger (PayU socket-verification SDK, not served).
package com.payu.socketverification.util;

import android.util.Log;

public final class SocketLogger {
    public static void log(String message) {
        Log.d("PayUSocket", String.valueOf(message));
    }
}
