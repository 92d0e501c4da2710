package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

/** Keeps the latest count in the ref that the pager adapter is built from. */
public final class ReportsCountObserver implements Observer<Integer> {
    public final Ref.IntRef count;
    public final int kind;

    public ReportsCountObserver(Ref.IntRef count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        count.element = value;
    }
}
