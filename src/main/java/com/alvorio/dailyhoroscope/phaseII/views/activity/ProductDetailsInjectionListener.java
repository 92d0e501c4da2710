/*
 * Injects product details on the first context-available callback. It casts the component to
 * ProductDetailsCallback and passes in the activity cast to ProductDetails.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProductDetailsInjectionListener implements OnContextAvailableListener {
    public final HiltProductDetailsBase activity;

    public ProductDetailsInjectionListener(HiltProductDetailsBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the flag first means any later callback on this instance skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ProductDetailsCallback) (activity.generatedComponent()))
                    .injectProductDetails((ProductDetails) activity);
        }
    }
}
