/*
 * Component contract that injects the orders activity without taking it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface YourOrdersCallback {
    void injectYourOrdersActivity();
}
