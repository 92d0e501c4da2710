/*
 * Injects the cart activity when its context first becomes available. The activity is marked
 * injected, its component is cast to ProductCartCallback, and injectProductCartActivity is called
 * with no arguments.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProductCartInjectionListener implements OnContextAvailableListener {
    public final HiltProductCartBase activity;

    public ProductCartInjectionListener(HiltProductCartBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component is fetched, so a failed cast still leaves it true
        // and injection is not retried.
        if (!activity.injected) {
            activity.injected = true;
            ProductCartCallback callback = (ProductCartCallback) activity.generatedComponent();
            // Type check on the activity being injected
            ProductCartActivity cartActivity = (ProductCartActivity) activity;
            callback.injectProductCartActivity();
        }
    }
}
