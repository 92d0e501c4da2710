/*
 * Component contract that injects a given shipping details activity instance.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ShippingDetailsCallback {
    void injectShippingDetailsActivity(ShippingDetailsActivity activity);
}
