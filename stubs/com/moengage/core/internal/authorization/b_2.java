// Stand-in for MoEngage's AuthorizationHandler (short name b_2; MoEngage is not served).
package com.moengage.core.internal.authorization;

import com.moengage.core.internal.model.u;

public final class b_2 {
    public u a;
}
