package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ProductDetailsCallback {
    /**
     * Called once when the product details activity is first injected.
     */
    void injectProductDetails(ProductDetails activity);
}
