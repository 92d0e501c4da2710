package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.SetUpViewPagerCoroutine;

import kotlin.jvm.internal.Ref;

/** Shared observer; {@code kind} selects what {@code target} does with the value. */
public class IndexedObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public IndexedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: {
                // The reports are loaded: build the tabs, then drop the progress bar.
                new SetUpViewPagerCoroutine((ReportParentFragment) target).setUpViewPagerAndTabs();
                com.payu.socketverification.util.ReportsTabHolder.binding.progressBar.setVisibility(View.GONE);
                return;
            }
            default:
                ((Ref.IntRef) target).element = (Integer) value;
        }
    }
}
