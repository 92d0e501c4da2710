/*
 * Handles the answer to a language-update request made from OtpFragment. On HTTP 200 with a
 * successful body, it hides the shared loading bar, reports how many languages are selected and
 * marks the choice as saved in preferences. It then hands the token, phone and user id it was
 * built with to OtpFragment.onLanguagesSaved. Any other answer, or a network failure, hides the
 * bar and shows a toast.
 */
package com.alvorio.module.findastro;

import android.view.View;
import android.widget.Toast;

import com.alvorio.module.findastro.model.LanguageUpdateResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.SessionPrefs;

import retrofit2.Response;

public final class LanguageCallback implements retrofit2.Callback<LanguageUpdateResponse> {
    public final OtpFragment fragment;
    public final String token;
    public final String phone;
    public final String userId;

    public LanguageCallback(OtpFragment otpFragment, String token, String phone, String userId, String extra) {
        this.fragment = otpFragment;
        this.token = token;
        this.phone = phone;
        this.userId = userId;
    }

    @Override
    public final void onFailure(retrofit2.Call<LanguageUpdateResponse> call, Throwable error) {
        FindAstroState.loadingBar.setVisibility(View.GONE);
        Toast.makeText(this.fragment.requireContext(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<LanguageUpdateResponse> call, Response<LanguageUpdateResponse> response) {
        OtpFragment otpFragment = this.fragment;
        // A 200 whose body is not successful falls through to the retry toast below.
        if (response.code() == 200 && response.body().isSuccess()) {
            try {
                FindAstroState.loadingBar.setVisibility(View.GONE);
                Analytics.trackLanguageCount(otpFragment.requireContext(), String.valueOf(FindAstroState.selectedLanguages.size()));
                SessionPrefs.putBoolean(otpFragment.requireContext(), otpFragment.prefsName, "languageSelected", true);
                Analytics.trackScreenFlow(otpFragment.requireContext(), "Select Language", "Language Activity", "User Add", FindAstroState.userProfile.userId, otpFragment.utmSource);
                OtpFragment.onLanguagesSaved(otpFragment, this.token, this.phone, this.userId);
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        FindAstroState.loadingBar.setVisibility(View.GONE);
        Toast.makeText(otpFragment.requireContext(), "Unable to update languages, please try again", Toast.LENGTH_SHORT).show();
    }
}
