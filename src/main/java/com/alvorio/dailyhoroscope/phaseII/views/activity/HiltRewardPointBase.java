/*
 * Base activity for reward points that attaches a RewardPointInjectionListener in its constructor.
 * When the context becomes available, that listener reads the component from generatedComponent.
 * The component comes from a single a_2 manager made on first request. The default ViewModel
 * factory from BaseActivity is routed through dagger.hilt.android.internal.lifecycle.a_2.a.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltRewardPointBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile because it is read outside componentLock in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true by the listener before injecting, so later callbacks do nothing.
     */
    public boolean injected = false;

    public HiltRewardPointBase() {
        addOnContextAvailableListener(new RewardPointInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Two null checks, the second under componentLock, so concurrent first calls still end up
        // sharing one manager.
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
