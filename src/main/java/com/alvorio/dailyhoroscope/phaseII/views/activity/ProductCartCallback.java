/*
 * Component contract that injects the product cart activity without taking it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ProductCartCallback {
    void injectProductCartActivity();
}
