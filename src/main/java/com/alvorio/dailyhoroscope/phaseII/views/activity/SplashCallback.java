/*
 * Component contract that injects the splash activity without taking it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface SplashCallback {
    void injectSplashActivity();
}
