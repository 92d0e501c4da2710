// Stand-in for MoEngage in-app's HTML action handler (short name a_2; MoEngage is not served).
package com.moengage.inapp.internal.html;

import com.moengage.inapp.internal.model.actions.e;

public class a_2 {
    /** onAction(action): there is no in-app view here to act on. */
    public void a(e action) {
    }
}
