/*
 * Injects the splash activity the first time its context becomes available. The component is cast
 * to SplashCallback, and injectSplashActivity is called with no arguments.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashInjectionListener implements OnContextAvailableListener {
    public final HiltSplashBase activity;

    public SplashInjectionListener(HiltSplashBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag flips before the component is fetched, so a later callback never injects a
        // second time.
        if (!activity.injected) {
            activity.injected = true;
            SplashCallback callback = (SplashCallback) activity.generatedComponent();
            // Type check on the activity being injected
            SplashActivity splashActivity = (SplashActivity) activity;
            callback.injectSplashActivity();
        }
    }
}
