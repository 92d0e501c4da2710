package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ChangeLanguageCallback {
    /**
     * Called once when the change-language activity is first injected.
     */
    void injectChangeLanguageActivity(ChangeLanguageActivity activity);
}
