/*
 * Shows the phone-number login screen and turns a valid number into an OTP request. onViewCreated
 * copies the screen's views into static fields of FindAstroLoginState, wires the click listeners
 * and records the deep link. requestOtp then reads those fields, so it only works while the view
 * exists. A successful request stores the returned id and replaces the container with OtpFragment,
 * passing phone, source screen, id and any deep link as arguments. onDestroyView and onDetach
 * clear the shared references so nothing keeps the old view or fragment alive.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.FindAstroLoginState;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ButtonClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter;
import com.alvorio.module.findastro.model.requestotp.OtpRequestResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.AstroApi;
import com.alvorio.module.findastro.utilities.SessionPrefs;
import com.alvorio.module.findastro.utilities.UserProfile;

import retrofit2.Retrofit;
import retrofit2.Response;

public final class LoginFragment extends Fragment {
    public static final Marker MARKER = new Marker();
    public String utmSource;
    public UserProfile userProfile;

    public static final class Marker {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_find_astro, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each time the screen comes to the front, a visit to the login screen is recorded, with
        // the install source as the first value.
        FindAstroLoginState.trackScreenVisit(FindAstroLoginState.loginActivity, new String[]{FindAstroLoginState.getInstallSource(FindAstroLoginState.loginActivity), "scr_findastro_login", "null"});
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an AppCompatActivity is stored. Otherwise loginActivity keeps its earlier value.
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            FindAstroLoginState.loginActivity = (androidx.appcompat.app.AppCompatActivity) context;
        }
        FindAstroLoginState.loginFragment = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both values are read once per view and used later by the OTP success callback for
        // analytics.
        this.userProfile = SessionPrefs.getUserProfile(getActivity());
        this.utmSource = SessionPrefs.getString(getActivity(), "FindAstroModule", "utm_source");
        // The views live in shared static fields, so requestOtp and its network callbacks read them
        // from there rather than from this instance.
        FindAstroLoginState.signUpText = view.findViewById(R.id.signupbtn);
        FindAstroLoginState.continueButton = view.findViewById(R.id.btn_continue_login);
        FindAstroLoginState.phoneInput = view.findViewById(R.id.phonenumberlogin);
        FindAstroLoginState.loginProgress = view.findViewById(R.id.loginprogressfindastro);
        Bundle arguments = getArguments();
        // deepLinkUrl is set only when the argument exists and is not empty. Otherwise it keeps
        // its earlier value, which requestOtp still forwards.
        if (arguments != null && arguments.containsKey("deepLinkUrl") && !kotlin.text.StringsKt.equals(arguments.getString("deepLinkUrl"), "", false)) {
            FindAstroLoginState.deepLinkUrl = arguments.getString("deepLinkUrl", "");
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The callback is owned by this fragment's view lifecycle, so it goes with the view.
                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        // Disabling this callback first lets the activity's back handling pass to
                        // the next handler instead of coming back here again.
                        setEnabled(false);
                        FragmentActivity hostActivity = LoginFragment.this.getActivity();
                        if (hostActivity != null) {
                            hostActivity.onBackPressed();
                        }
                    }
                });
            }
        }
        try {
            // Clicks on the sign-up text and the continue button go through shared listener
            // classes, each given this fragment and a different integer.
            FindAstroLoginState.signUpText.setOnClickListener(new ClickRouter(this, 9));
            FindAstroLoginState.continueButton.setOnClickListener(new ButtonClickListener(this, 8));
            // Logs that the login page was viewed. If any line in this block throws, the exception
            // is caught and the rest of the block is skipped.
            Analytics.trackEvent(requireContext(), "LOGIN_PAGE_VIEWED", "https://api.service.example/api/v1/user/otp");
        } catch (Exception e) {
        }
    }

    // The shared holders let go of the view tree with the view, and of this fragment when it leaves.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FindAstroLoginState.signUpText = null;
        FindAstroLoginState.continueButton = null;
        FindAstroLoginState.phoneInput = null;
        FindAstroLoginState.loginProgress = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The shared reference is cleared only if it still points to this instance, so a newer
        // login fragment that attached in the meantime keeps its entry.
        if (FindAstroLoginState.loginFragment == this) {
            FindAstroLoginState.loginFragment = null;
        }
    }

    /** Requests an OTP for the entered phone number and opens the OTP screen on success. */
    public final void requestOtp() {
        try {
            EditText editText = FindAstroLoginState.phoneInput;
            // Only entries of at least 10 characters go on, with no upper limit: "98765" (5
            // characters) gets the invalid-number toast below, while a 10- or 12-digit entry is
            // sent.
            if (!editText.getText().equals("") && FindAstroLoginState.phoneInput.getText().length() >= 10) {
                // The progress bar stays visible until one of the callbacks hides it.
                FindAstroLoginState.loginProgress.setVisibility(View.VISIBLE);
                Retrofit.Builder builder = new Retrofit.Builder();
                // The base URL can be overridden through the findastro.api system property;
                // otherwise the built-in default is used.
                builder.baseUrl(System.getProperty("findastro.api", "https://api.service.example/api/v1/"));
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                AstroApi api = builder.build().create(AstroApi.class);
                // The call is enqueued, so requestOtp returns at once and the result arrives later
                // in one of the two callbacks below.
                api.requestOtp(FindAstroLoginState.phoneInput.getText().toString()).enqueue(new retrofit2.Callback<OtpRequestResponse>() {
                    @Override
                    public final void onFailure(retrofit2.Call<OtpRequestResponse> call, Throwable error) {
                        LoginFragment loginFragment = LoginFragment.this;
                        // The fragment may have been removed by the time a callback runs; the
                        // isAdded checks keep requireContext from being called when there is no
                        // context.
                        if (loginFragment.isAdded()) {
                            FindAstroLoginState.loginProgress.setVisibility(View.GONE);
                            Toast.makeText(loginFragment.requireContext(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public final void onResponse(retrofit2.Call<OtpRequestResponse> call, Response<OtpRequestResponse> response) {
                        LoginFragment loginFragment = LoginFragment.this;
                        OtpRequestResponse body = response.body();
                        // && binds tighter than ||, so this reads as (200 with a body) or (201
                        // with a body); a 200 with no body goes to the error toast.
                        if (response.code() == 200 && body != null || response.code() == 201 && body != null) {
                            if (loginFragment.isAdded()) {
                                // Uses the userProfile loaded in onViewCreated, whose userId is
                                // sent with the screen-flow event.
                                Analytics.trackScreenFlow(loginFragment.requireContext(), "Request OTP Login", "Login Screen", "OTP Screen", loginFragment.userProfile.userId, loginFragment.utmSource);
                                FindAstroLoginState.loginProgress.setVisibility(View.GONE);
                                // The returned id is stored in otpRequestId and also passed to OtpFragment
                                // as "id".
                                FindAstroLoginState.otpRequestId = String.valueOf(body.getData().getId());
                                OtpFragment otpFragment = new OtpFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("phone", FindAstroLoginState.phoneInput.getText().toString());
                                bundle.putString("activity", "login");
                                bundle.putString("id", FindAstroLoginState.otpRequestId);
                                // The deep link is forwarded only when it is not empty, so
                                // OtpFragment sees the key only if one was recorded.
                                if (!FindAstroLoginState.deepLinkUrl.equals("")) {
                                    bundle.putString("deepLinkUrl", FindAstroLoginState.deepLinkUrl);
                                }
                                otpFragment.setArguments(bundle);
                                FragmentActivity activity = loginFragment.getActivity();
                                FragmentManager fragmentManager;
                                androidx.fragment.app.FragmentTransaction transaction = null;
                                // Each step of the lookup tolerates null: with no activity or
                                // manager, no transaction is made and the screen stays as it is,
                                // with the progress bar already hidden.
                                if (activity != null) {
                                    fragmentManager = activity.getSupportFragmentManager();
                                } else {
                                    fragmentManager = null;
                                }
                                if (fragmentManager != null) {
                                    transaction = fragmentManager.beginTransaction();
                                }
                                if (transaction != null) {
                                    transaction.replace(R.id.frameLayoutfindastro, otpFragment, null);
                                    // Without addToBackStack, a fragment replaced here is removed
                                    // rather than kept for back navigation.
                                    transaction.commit();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        if (loginFragment.isAdded()) {
                            FindAstroLoginState.loginProgress.setVisibility(View.GONE);
                            // Any other code, or a 200 or 201 without a body, shows the raw HTTP
                            // status message as the toast text.
                            Toast.makeText(loginFragment.requireContext(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return;
            }
            // A number that fails the check gets a toast, but only while the fragment is attached.
            if (isAdded()) {
                Toast.makeText(requireContext(), "Please enter valid phone number", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
