// Stand-in for Paytm's R8 static holder com.paytm.pgsdk.f (Paytm is not served); u(Context) is a
// context check called from MoEngage rich-push code.
package com.paytm.pgsdk;

import android.content.Context;

public final class f {
    public static void u(Context context) {
        context.getClass();
    }
}
