// Stand-in for MoEngage in-app's dismiss action (short name e; MoEngage is not served).
package com.moengage.inapp.internal.model.actions;

import com.moengage.inapp.model.enums.a_2;

public final class e {
    public e(a_2 actionType) {
    }
}
