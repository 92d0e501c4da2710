package com.alvorio.dailyhoroscope.phaseII.views.activity;

import kotlin.jvm.internal.Ref;

/** Keeps the latest count in the ref that the pager adapter is built from. */
public final class TransitCountObserver extends IndexedObserver {
    public TransitCountObserver(Ref.IntRef count, int kind) {
        super(count, kind);
    }
}
