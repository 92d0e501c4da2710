/*
 * Injects the language-change activity once, when its context first becomes available. It casts
 * the activity's component to ChangeLanguageCallback and passes in the activity cast to
 * ChangeLanguageActivity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangeLanguageInjectionListener implements OnContextAvailableListener {
    public final HiltChangeLanguageBase activity;

    public ChangeLanguageInjectionListener(HiltChangeLanguageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component is fetched, so any later callback on this instance
        // skips injection. This holds even if the cast or the inject call throws.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangeLanguageCallback) (activity.generatedComponent()))
                    .injectChangeLanguageActivity((ChangeLanguageActivity) activity);
        }
    }
}
