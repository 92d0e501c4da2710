/*
 * Base activity for the product cart that sets up component-based injection. The constructor
 * registers a ProductCartInjectionListener, which on context availability calls
 * generatedComponent, and that method lazily creates the a_2 manager. The default ViewModel
 * factory is passed through dagger.hilt.android.internal.lifecycle.a_2.a together with this
 * activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltProductCartBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injection listener before it injects; keeps injection to one run per instance.
     */
    public boolean injected = false;

    public HiltProductCartBase() {
        addOnContextAvailableListener(new ProductCartInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so at most one manager is created per
        // activity even under concurrent calls.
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
