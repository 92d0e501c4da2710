/*
 * Splash base activity; unlike the product screens, it extends AppCompatActivity directly rather
 * than BaseActivity. Its constructor registers a SplashInjectionListener, which uses
 * generatedComponent on first context availability. The component comes from one lazily built a_2
 * manager. The default factory is combined with this activity through
 * dagger.hilt.android.internal.lifecycle.a_2.a.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSplashBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the lock-free read in generatedComponent never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Guard used by SplashInjectionListener so injection happens only once.
     */
    public boolean injected = false;

    public HiltSplashBase() {
        addOnContextAvailableListener(new SplashInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after the first call, and the inner one keeps creation to
        // a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
