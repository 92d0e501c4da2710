// Stand-in for PayU's com.payu.ui.model.managers.NetworkStateManager (PayU SDK, not served).
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateManager {
    public static ConnectivityReceiver receiver;

    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
