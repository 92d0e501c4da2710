/*
 * Handles the answer to an OTP verification request and decides where the login flow goes next. If
 * the fragment is no longer added, it only hides the progress bar. When the returned user has
 * details, a successful 200 opens RegistrationFragment2 with the user's email and token. Otherwise
 * it marks the user as registered and passes the bearer access token, the token and the shared
 * session id and key to OtpFragment.onOtpVerified. Any other answer shows an invalid-OTP toast,
 * and a network failure shows a connection toast.
 */
package com.alvorio.module.findastro;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.model.loginModel.LoginResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.SessionPrefs;

import retrofit2.Response;

public final class OtpVerifyCallback implements retrofit2.Callback<LoginResponse> {
    public final OtpFragment fragment;
    public final ProgressBar progressBar;

    public OtpVerifyCallback(ProgressBar progressBar, OtpFragment otpFragment) {
        this.progressBar = progressBar;
        this.fragment = otpFragment;
    }

    @Override
    public final void onFailure(retrofit2.Call<LoginResponse> call, Throwable error) {
        this.progressBar.setVisibility(View.GONE);
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<LoginResponse> call, Response<LoginResponse> response) {
        ProgressBar progressBar = this.progressBar;
        OtpFragment otpFragment = this.fragment;
        // An answer that comes after the screen is gone has no context to show or store it in.
        if (!otpFragment.isAdded()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // A non-200 code, or a 200 whose body is not successful, skips to the invalid-OTP toast at
        // the end.
        if (response.code() == 200) {
            LoginResponse loginResponse = response.body();
            if (loginResponse.isSuccess()) {
                progressBar.setVisibility(View.GONE);
                // Login status is recorded against the shared sessionId before either branch runs.
                Analytics.updateLoginStatus(otpFragment.requireContext(), FindAstroState.sessionId, true);
                // A non-null details object sends the user to RegistrationFragment2; null details
                // mean the flow continues below.
                if (loginResponse.getUser().getDetails() != null) {
                    RegistrationFragment2 registrationFragment2 = new RegistrationFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", loginResponse.getUser().getEmail().toString());
                    bundle.putString("token", loginResponse.getToken());
                    if (!FindAstroState.deepLinkUrl.equals("")) {
                        bundle.putString("deepLinkUrl", FindAstroState.deepLinkUrl);
                    }
                    registrationFragment2.setArguments(bundle);
                    FragmentActivity activity = otpFragment.getActivity();
                    FragmentManager fragmentManager;
                    androidx.fragment.app.FragmentTransaction transaction = null;
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    } else {
                        fragmentManager = null;
                    }
                    if (fragmentManager != null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    if (transaction != null) {
                        transaction.replace(R.id.frameLayoutfindastro, registrationFragment2, null);
                        // commitAllowingStateLoss lets the switch go ahead even after the activity
                        // has saved its state, at the cost of that change not being in the saved
                        // state.
                        transaction.commitAllowingStateLoss();
                        return;
                    }
                    return;
                }
                // Sets "isRegistered" in the fragment's preferences before moving on.
                SessionPrefs.putBoolean(otpFragment.requireContext(), otpFragment.prefsName, "isRegistered", true);
                Analytics.trackScreenFlow(otpFragment.requireContext(), "Verify OTP", "OTP Screen", "Language Screen", FindAstroState.userProfile.userId, otpFragment.utmSource);
                // The access token gets the "Bearer " prefix here, so an access token abc is
                // passed on as "Bearer abc".
                OtpFragment.onOtpVerified(otpFragment, "Bearer " + loginResponse.getAccessToken(), loginResponse.getToken(), FindAstroState.sessionId, FindAstroState.sessionKey);
                return;
            }
        }
        progressBar.setVisibility(View.GONE);
        Toast.makeText(otpFragment.requireContext(), "User is not registered / Invalid OTP. Please try again", Toast.LENGTH_SHORT).show();
    }
}
