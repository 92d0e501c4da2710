/*
 * Orders-list base activity that also extends AppCompatActivity directly, not BaseActivity. Its
 * constructor adds a YourOrdersInjectionListener, which pulls the component from
 * generatedComponent when the context becomes available. One a_2 manager is created on demand
 * under componentLock. The ViewModel factory is produced by
 * dagger.hilt.android.internal.lifecycle.a_2.a from this activity and the inherited default.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltYourOrdersBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, as generatedComponent reads it before taking componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true by YourOrdersInjectionListener ahead of the inject call.
     */
    public boolean injected = false;

    public HiltYourOrdersBase() {
        addOnContextAvailableListener(new YourOrdersInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation keeps a single manager per activity instance when first calls
        // race.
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
