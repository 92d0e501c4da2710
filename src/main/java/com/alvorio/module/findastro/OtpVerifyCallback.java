package com.alvorio.module.findastro;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.model.loginModel.LoginResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.SessionPrefs;

import retrofit2.z;

/**
 * Handles the OTP verification response and chooses the next screen.
 */
public final class OtpVerifyCallback implements retrofit2.d<LoginResponse> {
    public final OtpFragment fragment;
    public final ProgressBar progressBar;

    public OtpVerifyCallback(ProgressBar progressBar, OtpFragment otpFragment) {
        this.progressBar = progressBar;
        this.fragment = otpFragment;
    }

    @Override
    public final void a(Throwable error) {
        this.progressBar.setVisibility(8);
        Toast.makeText(this.fragment.requireContext(), "Please check your internet connection and try again", 0).show();
    }

    @Override
    public final void b(retrofit2.b_2<LoginResponse> call, z<LoginResponse> response) {
        ProgressBar progressBar = this.progressBar;
        OtpFragment otpFragment = this.fragment;
        // Only HTTP 200 with the success flag proceeds. Every other outcome, including server
        // errors, shows the same "not registered / invalid OTP" toast.
        if (response.a() == 200) {
            LoginResponse loginResponse = response.b;
            if (loginResponse.isSuccess()) {
                progressBar.setVisibility(8);
                // The login status is updated before branching, so both paths record it.
                Analytics.updateLoginStatus(otpFragment.requireContext(), FindAstroState.sessionId, true);
                // Non-null user details lead to RegistrationFragment2. Null details mark the user
                // as registered and continue through onOtpVerified.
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
                    androidx.fragment.app.a_2 transaction = null;
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    } else {
                        fragmentManager = null;
                    }
                    if (fragmentManager != null) {
                        transaction = new androidx.fragment.app.a_2(fragmentManager);
                    }
                    if (transaction != null) {
                        transaction.d(R.id.frameLayoutfindastro, registrationFragment2, null);
                        transaction.g();
                        return;
                    }
                    return;
                }
                // isRegistered is saved before onOtpVerified runs, so it is already stored when
                // that step begins.
                SessionPrefs.putBoolean(otpFragment.requireContext(), otpFragment.prefsName, "isRegistered", true);
                Analytics.trackScreenFlow(otpFragment.requireContext(), "Verify OTP", "OTP Screen", "Language Screen", FindAstroState.userProfile.userId, otpFragment.utmSource);
                // The access token is passed with a "Bearer " prefix. The plain token is passed
                // separately.
                OtpFragment.onOtpVerified(otpFragment, "Bearer " + loginResponse.getAccessToken(), loginResponse.getToken(), FindAstroState.sessionId, FindAstroState.sessionKey);
                return;
            }
        }
        progressBar.setVisibility(8);
        Toast.makeText(otpFragment.requireContext(), "User is not registered / Invalid OTP. Please try again", 0).show();
    }
}
