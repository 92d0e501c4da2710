// Stand-in for MoEngage rich notification's intent handler (short name l; MoEngage is not served).
package com.moengage.richnotification.internal;

import android.content.Context;

public final class l {
    public Context c;
}
