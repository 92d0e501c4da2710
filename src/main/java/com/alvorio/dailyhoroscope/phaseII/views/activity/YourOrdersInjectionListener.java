/*
 * Injects the orders activity once its context is available. The component is cast to
 * YourOrdersCallback, and injectYourOrdersActivity is called with no arguments.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class YourOrdersInjectionListener implements OnContextAvailableListener {
    public final HiltYourOrdersBase activity;

    public YourOrdersInjectionListener(HiltYourOrdersBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Marking injected first keeps injection to one attempt per instance, even if a cast below
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            YourOrdersCallback callback = (YourOrdersCallback) activity.generatedComponent();
            // Type check on the activity being injected
            YourOrdersActivity ordersActivity = (YourOrdersActivity) activity;
            callback.injectYourOrdersActivity();
        }
    }
}
