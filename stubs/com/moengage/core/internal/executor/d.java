// Stand-in for MoEngage's Job (short name d; MoEngage is not served): a tagged runnable.
package com.moengage.core.internal.executor;

public final class d {
    public final Runnable c;

    public d(String tag, boolean isSynchronous, Runnable runnable) {
        c = runnable;
    }
}
