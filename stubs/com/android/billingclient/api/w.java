// Stand-in for a MoEngage config flag that R8 placed under the billing package (not served): one allowed state.
package com.android.billingclient.api;

public class w {
    public final boolean a;

    public w(boolean a) {
        this.a = a;
    }
}
