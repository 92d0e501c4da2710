// Stand-in for PayU's com.payu.payuanalytics.analytics.model.PayUAnalytics (PayU analytics SDK, not served).
package com.payu.payuanalytics.analytics.model;

import android.util.Log;

public class PayUAnalytics {
    public void log(String event) {
        Log.d("PayUAnalytics", event);
    }
}
