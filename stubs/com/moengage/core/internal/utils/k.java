// Stand-in for a MoEngage log-message lambda singleton (short name k, instance j; MoEngage is not
// served).
package com.moengage.core.internal.utils;

import kotlin.jvm.functions.Function0;

public final class k implements Function0<String> {
    public static final k j = new k();

    @Override
    public String invoke() {
        return "Core_Utils executeRunnableSafely() : ";
    }
}
