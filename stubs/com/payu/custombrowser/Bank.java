// Stand-in for PayU's com.payu.custombrowser.Bank (PayU custom browser SDK, not served).
package com.payu.custombrowser;

import android.util.Log;

public class Bank {
    public static void p(Bank bank) {
        Log.d("Bank", "clicked " + bank);
    }

    public void addEventAnalytics(String key, String value) {
        Log.d("Bank", key + "=" + value);
    }
}
