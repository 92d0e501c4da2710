/*
 * Callback with a single no-argument hook for a product action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ProductCallback {
    void onProductAction();
}
