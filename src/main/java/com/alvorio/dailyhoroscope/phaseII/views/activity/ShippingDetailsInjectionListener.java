/*
 * Injects the shipping details activity on the first context callback. It casts the component to
 * ShippingDetailsCallback and hands it the activity cast to ShippingDetailsActivity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ShippingDetailsInjectionListener implements OnContextAvailableListener {
    public final HiltShippingDetailsBase activity;

    public ShippingDetailsInjectionListener(HiltShippingDetailsBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Because the flag is set before injecting, repeated callbacks on the same instance do
        // nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((ShippingDetailsCallback) (activity.generatedComponent()))
                    .injectShippingDetailsActivity((ShippingDetailsActivity) activity);
        }
    }
}
