// Stand-in for MoEngage's CoreController log-message lambda (short name p; MoEngage is not served).
package com.moengage.core.internal;

import kotlin.jvm.functions.Function0;

public final class p implements Function0<String> {
    public p(e controller) {
    }

    @Override
    public String invoke() {
        return "Core_CoreController onAppUpdate() : ";
    }
}
