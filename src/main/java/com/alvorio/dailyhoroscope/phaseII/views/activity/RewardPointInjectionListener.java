/*
 * Injects the reward-point activity once its context becomes available. The component is cast to
 * RewardPointCallback, and injectRewardPointActivity is called without the activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RewardPointInjectionListener implements OnContextAvailableListener {
    public final HiltRewardPointBase activity;

    public RewardPointInjectionListener(HiltRewardPointBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is written before any cast can throw, so a failure here is not retried on a
        // later callback.
        if (!activity.injected) {
            activity.injected = true;
            RewardPointCallback callback = (RewardPointCallback) activity.generatedComponent();
            // Type check on the activity being injected
            RewardPointActivity rewardActivity = (RewardPointActivity) activity;
            callback.injectRewardPointActivity();
        }
    }
}
