package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface RewardPointCallback {
    /**
     * Called once when the reward point activity is first injected.
     */
    void injectRewardPointActivity();
}
