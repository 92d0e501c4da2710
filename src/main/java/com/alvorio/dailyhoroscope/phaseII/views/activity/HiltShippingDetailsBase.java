/*
 * Base activity for shipping details. The constructor adds a ShippingDetailsInjectionListener that
 * injects on first context availability using the component returned here. generatedComponent
 * builds one a_2 manager lazily and then always delegates to it. The ViewModel factory returned is
 * whatever dagger.hilt.android.internal.lifecycle.a_2.a gives for this activity and BaseActivity's
 * default factory.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltShippingDetailsBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile to pair with the double-checked locking in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * The listener sets it before calling injectShippingDetailsActivity, limiting injection to one
     * run.
     */
    public boolean injected = false;

    public HiltShippingDetailsBase() {
        addOnContextAvailableListener(new ShippingDetailsInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so a thread that waited on componentLock does not replace
        // a manager another thread already created.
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
