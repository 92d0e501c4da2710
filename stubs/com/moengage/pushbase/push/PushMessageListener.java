// Stand-in for MoEngage's PushMessageListener (not served): k(Activity, Bundle) is
// onNotificationClick, called with the notification's payload when the user taps it.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.os.Bundle;

public class PushMessageListener {
    public void k(Activity activity, Bundle payload) {
    }
}
