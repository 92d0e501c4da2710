// Stand-in for Smartlook's ThreadsKt (Smartlook is not served): b runs a block on the main thread.
package com.smartlook.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class ThreadsKt {
    public static void b(Function0<?> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }
}
