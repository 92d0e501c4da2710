// Stand-in for MoEngage's MoEPushHelper (not served): keeps the app's registered push listener
// and, like the SDK on a notification tap, hands the click to it.
package com.moengage.pushbase;

import android.app.Activity;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

public final class MoEPushHelper {
    private static final MoEPushHelper instance = new MoEPushHelper();

    private PushMessageListener messageListener = new PushMessageListener();

    public static MoEPushHelper getInstance() {
        return instance;
    }

    public void registerMessageListener(PushMessageListener listener) {
        messageListener = listener;
    }

    /** A tap on a notification with this payload, opened from the given activity. */
    public void onNotificationClick(Activity activity, Bundle payload) {
        messageListener.k(activity, payload);
    }
}
