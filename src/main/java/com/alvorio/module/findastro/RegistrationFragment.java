/*
 * Handles the phone-number sign-up step and hands off to the next screen, keeping all of its state
 * in static fields of FindAstroSignUpState. onAttach records the host activity as the
 * authenticator. onViewCreated binds the views and preference values, then either swaps in
 * RegistrationFragment2 when the parent app's loadwebview flag is set or wires the login, continue
 * and terms/privacy links. requestOtp checks sign-in, phone length and the terms box before
 * calling the OTP endpoint through Retrofit, and opens OtpFragment on success. Every navigation
 * replaces the content of frameLayoutfindastro.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ButtonClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.FragmentClickListener;
import com.alvorio.module.findastro.model.requestotp.OtpRequestResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.AstroApi;
import com.alvorio.module.findastro.utilities.SessionPrefs;
import com.alvorio.module.findastro.utilities.UserAuthenticator;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.google.firebase.auth.FirebaseAuth;
import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;
import com.payu.custombrowser.util.FindAstroSignUpState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Phone-number sign-up screen. It reads its views, flags and deep link into FindAstroSignUpState,
 * and from there it routes to login, OTP, terms/privacy or the web-based RegistrationFragment2.
 */
public final class RegistrationFragment extends Fragment {
    public static final String UTM_SOURCE_KEY = "utm_source";

    public static final int NO_FLAGS = 0;
    /**
     * These names match the ones FindAstroFragment writes with, so onViewCreated reads back the
     * values stored there.
     */
    public static final String PREF_NAME = "FindAstroModule";
    public static final String PARENT_APP_PREF_KEY = "parentAppPref";

    // Reports a MoEngage web screen view when the web flow is active
    public static void trackWebScreenView() {
        if (FindAstroSignUpState.loadWebView) {

            // The activity and page URL are both read from AppGlobals, so they have to be set
            // before this runs while loadWebView is true.
            AppCompatActivity activity = AppGlobals.appCompatActivity;
            String pageUrl = AppGlobals.pendingUrl;
            com.moengage.core.d properties = new com.moengage.core.d();
            properties.a("WebView", "Screen Name");
            properties.a(pageUrl, "Url Name");
            properties.a(activity.getResources().getString(StringIds.app_name), "Application Name");
            u sdkInstance = g0.c;
            if (sdkInstance != null) {
                com.moengage.core.internal.t.e(sdkInstance).d(activity, "Web Screen View Actions", properties);
            }
        }
    }
    public final void showLogin() {
        Fragment fragmentLogin = new LoginFragment();
        Bundle bundle = new Bundle();
        // Arguments are attached only when a deep link is stored. Otherwise LoginFragment is
        // created with no arguments at all.
        if (!FindAstroSignUpState.deepLinkUrl.equals(""))
        {
            bundle.putString("deepLinkUrl", FindAstroSignUpState.deepLinkUrl);
            fragmentLogin.setArguments(bundle);
        }

        // Reads userProfile.userId, so userProfile has to be non-null here. handleUserProfile sets
        // it just before calling this method.
        Analytics.logClick(requireContext(), "Login Now Text", "SignUp Screen", "Login Screen",  FindAstroSignUpState.userProfile.userId, FindAstroSignUpState.utmSource);

        FragmentActivity activity = getActivity();
        // The transaction stays null when the fragment is detached, and in that case the click is
        // logged but no navigation happens.
        FragmentTransaction fragmentTransactionLogin = null;
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null)
                fragmentTransactionLogin = fm.beginTransaction();
        }

        if (fragmentTransactionLogin != null) {
            fragmentTransactionLogin.replace(R.id.frameLayoutfindastro, fragmentLogin, null);
            fragmentTransactionLogin.commit();

        }

    }
    public final void requestOtp() {
        // The result of field f and its E0() picks the path. The OTP flow runs only when f is
        // non-null and E0() returns false; in every other case sign-in is handed to the
        // authenticator stored in onAttach.
        boolean hasUser = FirebaseAuth.getInstance().f != null;

        if (hasUser && !FirebaseAuth.getInstance().f.E0()) {
            try {

                // Only the length is checked, at least 10 characters. For example, "98765" gets
                // the invalid-number toast, while any 10-character entry passes.
                if (!FindAstroSignUpState.phoneInput.getText().equals("") && FindAstroSignUpState.phoneInput.getText().length() >= 10) {

                    if (FindAstroSignUpState.termsCheckBox.isChecked()) {

                        // Hidden again in both onResponse and onFailure.
                        FindAstroSignUpState.progress.setVisibility(View.VISIBLE);
                        Retrofit.Builder builder = new Retrofit.Builder();
                        // The base URL can be overridden through the findastro.api system
                        // property. Retrofit rejects a base URL that does not end with "/".
                        builder.baseUrl(System.getProperty("findastro.api", "https://api.horoscope-service.example/api/v1/"));
                        builder.addConverterFactory(GsonConverterFactory.create());
                        Retrofit retrofit = builder.build();
                        AstroApi api = retrofit.create(AstroApi.class);
                        // enqueue runs the request in the background and, on Android, delivers
                        // both callbacks on the main thread, so they can touch views directly.
                        api.requestOtp(FindAstroSignUpState.phoneInput.getText().toString()).enqueue(new Callback<OtpRequestResponse>() {
                            @Override
                            public void onResponse(Call<OtpRequestResponse> call, Response<OtpRequestResponse> response) {
                                // Hidden before the status check, so it also disappears when the
                                // handling below throws.
                                FindAstroSignUpState.progress.setVisibility(View.GONE);
                                try {
                                    // Both 200 and 201 count as success, but only when the body
                                    // carries data. The returned id is kept in otpRequestId and passed to
                                    // OtpFragment as "id".
                                    if ((response.code() == 200 && response.body().getData() != null) || (response.code() == 201 && response.body().getData() != null)) {
                                        Analytics.logOtpRequest(requireContext(), FindAstroSignUpState.phoneInput.getText().toString(), true);
                                        Analytics.logOtpSent(requireContext());
                                        FindAstroSignUpState.otpRequestId = String.valueOf(response.body().getData().getId());
                                        Fragment fragment = new OtpFragment();
                                        Bundle bundle = new Bundle();
                                        if (!FindAstroSignUpState.deepLinkUrl.equals("")) {
                                            bundle.putString("deepLinkUrl", FindAstroSignUpState.deepLinkUrl);

                                        }
                                        bundle.putString("phone", FindAstroSignUpState.phoneInput.getText().toString());
                                        bundle.putString("activity", "register");
                                        bundle.putString("id", FindAstroSignUpState.otpRequestId);
                                        fragment.setArguments(bundle);

                                        // The response can arrive after the fragment is detached,
                                        // and then the OTP screen is not opened.
                                        FragmentActivity activity = getActivity();
                                        FragmentTransaction fragmentTransactionotp = null;
                                        if (activity != null) {
                                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                            if (fragmentManager != null)
                                                fragmentTransactionotp = fragmentManager.beginTransaction();
                                        }
                                        if (fragmentTransactionotp != null) {
                                            fragmentTransactionotp.replace(R.id.frameLayoutfindastro, fragment, null);
                                            fragmentTransactionotp.commit();
                                        }
                                    } else {
                                        // Any other status, or a 200/201 whose body has no data,
                                        // lands here and shows the connection message.
                                        Analytics.logOtpRequest(requireContext(), FindAstroSignUpState.phoneInput.getText().toString(), false);
                                        FindAstroSignUpState.progress.setVisibility(View.GONE);
                                        if (isAdded())
                                            Toast.makeText(requireActivity(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(Call<OtpRequestResponse> call, Throwable t) {
                                // isAdded guards requireActivity, which throws once the fragment
                                // is detached. When detached, the progress view is left as it is.
                                if (isAdded()) {
                                    FindAstroSignUpState.progress.setVisibility(View.GONE);
                                    Analytics.logOtpRequest(requireActivity(), FindAstroSignUpState.phoneInput.getText().toString(), false);
                                    if (isAdded())
                                        Toast.makeText(requireActivity(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
                                }


                            }
                        });
                    } else {

                        // An unchecked terms box stops the flow here, and no network call is made.
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "Please accept terms and conditions to continue", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    if (isAdded())
                        Toast.makeText(requireContext(), "Please enter valid phone number", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        } else {

            // No OTP request is made on this path.
            FindAstroSignUpState.authenticator.requestSignIn();
        }

    }
    /**
     * Caches the profile before routing. A pendingAction equal to "loginnow" opens login; any other
     * value starts the OTP request.
     */
    public final void handleUserProfile(UserProfile userProfile) {
        // Stored first because showLogin reads userProfile.userId for its analytics event.
        FindAstroSignUpState.userProfile = userProfile;

        if (FindAstroSignUpState.pendingAction.equals("loginnow")) {
            showLogin();

        }
        else
        {
            requestOtp();
        }

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement UserAuthenticator, otherwise attaching fails with
        // ClassCastException. This instance is kept in FindAstroSignUpState for later use.
        if (context instanceof UserAuthenticator) {
            FindAstroSignUpState.authenticator =  (UserAuthenticator) context;
            FindAstroSignUpState.registrationFragment = this;
        } else
            throw new ClassCastException("Must implement interface IUserAuthenticate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.findastro_reg_fragment, container, false);

        return v;

    }
    public static final class Launcher {
        /**
         * Gives the fragment a non-null arguments Bundle that has no deepLinkUrl key, so
         * onViewCreated keeps whatever deep link FindAstroSignUpState already holds.
         */
        public static RegistrationFragment newInstance() {

            final RegistrationFragment fragment = new RegistrationFragment();
            final Bundle args = new Bundle();

            String key = "";
            String value = "";
            args.putString(key, value);

            String key2 = "";
            String value2 = "";
            args.putString(key2, value2);
            fragment.setArguments(args);

            return fragment;
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, not just the first display. The third entry is the four-letter
        // text "null", not a null reference.
        String[] eventArgs = new String[] {
                androidx.activity.FindAstroLoginState.getInstallSource(requireContext()),
                "scr_findastro_registration",
                "null"
        };

        androidx.activity.FindAstroLoginState.trackScreenVisit(requireActivity(), eventArgs);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views go into static fields so requestOtp and the click handlers can reach them.
        // They point at this view until the next onViewCreated overwrites them.
        FindAstroSignUpState.loginNowText = view.findViewById(R.id.loginnowtxt);
        FindAstroSignUpState.continueButton = view.findViewById(R.id.btn_continue_signup);
        FindAstroSignUpState.phoneInput = view.findViewById(R.id.phonenumbersignup);
        FindAstroSignUpState.termsText = view.findViewById(R.id.termsandcondition);
        FindAstroSignUpState.termsCheckBox  = view.findViewById(R.id.checkboxterms);
        FindAstroSignUpState.progress = view.findViewById(R.id.regprogress);

        // parentPrefsName is the parent app's preference file name that FindAstroFragment saved.
        // loadwebview, email and token are all read from that file.
        FindAstroSignUpState.parentPrefsName = SessionPrefs.getString(getActivity(), PREF_NAME, PARENT_APP_PREF_KEY);
        FindAstroSignUpState.userProfile = SessionPrefs.getUserProfile(getActivity());
        FindAstroSignUpState.utmSource = SessionPrefs.getString(getActivity(), PREF_NAME, UTM_SOURCE_KEY);
        SharedPreferences prefs = getActivity().getSharedPreferences(FindAstroSignUpState.parentPrefsName, Context.MODE_PRIVATE);
        // Defaults to false, so without the flag in the parent preferences the native phone form
        // is kept.
        FindAstroSignUpState.loadWebView = prefs.getBoolean("loadwebview", false);
        String email = SessionPrefs.getString(getActivity(), FindAstroSignUpState.parentPrefsName, "email");
        // Used only when the web flow is chosen, where they are forwarded to
        // RegistrationFragment2.
        String token = SessionPrefs.getString(getActivity(), FindAstroSignUpState.parentPrefsName, "token");

        try {
            Bundle dataIntent = this.getArguments();
            // The stored deep link is replaced only by a non-empty argument. Otherwise it keeps
            // its previous value.
            if (dataIntent != null && dataIntent.containsKey("deepLinkUrl") && !kotlin.text.StringsKt.equals(dataIntent.getString("deepLinkUrl"), "", false)) {
                FindAstroSignUpState.deepLinkUrl = dataIntent.getString("deepLinkUrl", "");
            }
            // When the web flow is on, RegistrationFragment2 replaces this fragment with the deep
            // link, email and token. The method still goes on to wire the listeners and spans,
            // because commit only schedules the replace.
            if (FindAstroSignUpState.loadWebView )
            {
                Fragment webSignUpFragment = new RegistrationFragment2();
                Bundle bundlesend = new Bundle();
                if (!FindAstroSignUpState.deepLinkUrl.equals(""))
                    bundlesend.putString("deepLinkUrl", FindAstroSignUpState.deepLinkUrl);
                bundlesend.putString("email", email);
                bundlesend.putString("token", token);
                webSignUpFragment.setArguments(bundlesend);
                FragmentActivity activity = requireActivity();
                FragmentTransaction fragmentTransaction = null;
                if(activity != null){
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if(fm != null)
                        fragmentTransaction = fm.beginTransaction();
                }
                if(fragmentTransaction != null) {

                    fragmentTransaction.replace(R.id.frameLayoutfindastro, webSignUpFragment, null);
                    fragmentTransaction.commit();

                }

            }
            // Both listener objects receive this fragment, which is how their clicks reach this
            // instance.
            FindAstroSignUpState.loginNowText.setOnClickListener(new ButtonClickListener(this, 7));
            FindAstroSignUpState.continueButton.setOnClickListener(new FragmentClickListener(this, 9));
            // The span offsets below are character indexes into this exact text, so changing the
            // wording means working them out again.
            SpannableString spannableString = new SpannableString("I accept the terms and conditions and privacy policy");



// Create two ClickableSpan instances for "terms and conditions" and "privacy policy"
            ClickableSpan termsAndConditionsClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Handle click action for "terms and conditions"
                    Fragment termsFragment = new TermsPrivacyFragment();
                    Bundle bundle = new Bundle();
                    // The two spans differ only in this termsprivacy value, "terms" here and
                    // "privacy" in the other one.
                    bundle.putString("termsprivacy", "terms");

                    termsFragment.setArguments(bundle);
                    FragmentActivity activity = getActivity();
                    FragmentTransaction fragmentTransaction = null;
                    if(activity != null){
                        FragmentManager fm = activity.getSupportFragmentManager();
                        if(fm != null)
                            fragmentTransaction = fm.beginTransaction();
                    }
                    if(fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.frameLayoutfindastro, termsFragment, null);
                        fragmentTransaction.commit();

                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Applied after super, so it overrides the default link color and removes the
                    // underline.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan privacyPolicyClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Handle click action for "privacy policy"
                    Fragment privacyFragment = new TermsPrivacyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("termsprivacy", "privacy");
                    privacyFragment.setArguments(bundle);
                    FragmentActivity activity = getActivity();
                    FragmentTransaction fragmentTransaction = null;
                    if(activity != null){
                        FragmentManager fm = activity.getSupportFragmentManager();
                        if(fm != null)
                            fragmentTransaction = fm.beginTransaction();
                    }
                    if(fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.frameLayoutfindastro, privacyFragment, null);
                        fragmentTransaction.commit();

                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };

// Set the ClickableSpans to specific parts of the text
            spannableString.setSpan(termsAndConditionsClick, 13, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // End offsets are exclusive. In the 52-character text, 13 to 33 covers "terms and
            // conditions" (20 characters), and 38 to 52 covers "privacy policy" (14 characters),
            // ending at the text's length.
            spannableString.setSpan(privacyPolicyClick, 38, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

// Set the SpannableString to the TextView
            FindAstroSignUpState.termsText.setText(spannableString);

// Enable clickable links in the TextView
            FindAstroSignUpState.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {

        }


    }

    /**
     * Empty and without a call to super, so nothing is added to outState here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
