/*
 * Runs the OTP step of sign-in. onViewCreated copies the launch arguments, values from the
 * module's preferences and its own views into FindAstroState statics, then starts the resend
 * countdown. Verify enqueues verifyOtp on a newly built Retrofit client and hands the loading bar
 * and this fragment to OtpVerifyCallback. The static onOtpVerified and onLanguagesSaved read those
 * statics, so they depend on onViewCreated having run first. OtpCallback reports the outcome of a
 * resend in a toast.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter;
import com.alvorio.module.findastro.model.requestotp.OtpRequestResponse;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.AstroApi;
import com.alvorio.module.findastro.utilities.SessionPrefs;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OTP screen. Arguments: "phone", "activity" (register or login), "id" (the OTP request id) and an
 * optional "deepLinkUrl". The code is verified through OtpVerifyCallback; a new user then gets the
 * language list saved (LanguageCallback) and the host gets the token.
 */
public class OtpFragment extends Fragment {
    /** The parent app's preferences file ("parentAppPref"). */
    public String prefsName;
    /**
     * Read in onViewCreated from the module preferences key "utm_source".
     */
    public String utmSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give it two parents.
        return inflater.inflate(R.layout.fragment_otp_find_astro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Bundle args = requireArguments();
        // The parent app's file name is itself a value, stored under "parentAppPref" in the
        // module's own file. onLanguagesSaved writes into the file it names.
        prefsName = SessionPrefs.getString(context, "FindAstroModule", "parentAppPref");
        utmSource = SessionPrefs.getString(context, "FindAstroModule", "utm_source");
        // Values from here on live in FindAstroState, so the static steps and the callbacks see
        // them without holding this fragment.
        FindAstroState.userProfile = SessionPrefs.getUserProfile(context);
        // The OTP request id that verifyOtp sends back with the code.
        FindAstroState.sessionId = args.getString("id");
        // sessionKey holds the phone number.
        FindAstroState.sessionKey = args.getString("phone");
        FindAstroState.deepLinkUrl = args.getString("deepLinkUrl", "");
        // Language code of the device locale, such as "en".
        FindAstroState.language = Locale.getDefault().getLanguage();
        FindAstroState.resendTimerText = view.findViewById(R.id.otptimertext);
        FindAstroState.resendButton = view.findViewById(R.id.btn_resend_otp);
        FindAstroState.loadingBar = view.findViewById(R.id.otpprogress);
        EditText otpInput = view.findViewById(R.id.otpinput);
        // otpInput is read when the button is clicked, not when the listener is set, so the
        // request carries what the user has typed by then.
        view.findViewById(R.id.btn_verify_otp).setOnClickListener(v -> {
            FindAstroState.loadingBar.setVisibility(View.VISIBLE);
            // The text goes out as typed, with no trimming or length check, so an empty field
            // still makes a request.
            api().verifyOtp(FindAstroState.sessionId, otpInput.getText().toString())
                    .enqueue(new OtpVerifyCallback(FindAstroState.loadingBar, this));
        });
        FindAstroState.resendButton.setOnClickListener(new ClickRouter(this, 10));
        // The code was just sent: resending waits for a full countdown.
        FindAstroState.countdownSeconds = 30;
        // The value stored is whatever start() returns, and onDestroyView cancels that object.
        FindAstroState.countDownTimer = new OtpCountDownTimer().start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the countdown from outliving this view. A new view runs onViewCreated again and
        // replaces the static timer.
        FindAstroState.countDownTimer.cancel();
    }

    /** The code is right: the new user's languages are saved with the access token. */
    public static void onOtpVerified(OtpFragment fragment, String authorization, String token, String sessionId, String sessionKey) {
        // Shows the bar again for the second request.
        FindAstroState.loadingBar.setVisibility(View.VISIBLE);
        // authorization travels in the Authorization header, and the selected languages go out as
        // form fields.
        api().updateLanguages(authorization, FindAstroState.selectedLanguages)
                .enqueue(new LanguageCallback(fragment, token, sessionKey, FindAstroState.userProfile.userId, sessionId));
    }

    /** Sign-up is complete: the parent app gets the token and phone, and the module closes. */
    public static void onLanguagesSaved(OtpFragment fragment, String token, String phone, String userId) {
        Context context = fragment.requireContext();
        // apply() updates the in-memory preferences at once and writes the file later, so code in
        // the same process can read the token straight after finish().
        SessionPrefs.putString(context, fragment.prefsName, "token", token);
        SessionPrefs.putString(context, fragment.prefsName, "phone", phone);
        // Finishes the host activity, which closes the whole module screen, not just this
        // fragment.
        fragment.requireActivity().finish();
    }

    /**
     * Builds a new Retrofit and service on every call. The base URL comes from the system property
     * "findastro.api", with a fixed default. Retrofit rejects a base URL that does not end in "/",
     * so an override must end with one.
     */
    private static AstroApi api() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("findastro.api", "https://api.astroservice.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AstroApi.class);
    }

    /** Answer to a resend: the same request id gets a new code. */
    public static final class OtpCallback implements Callback<OtpRequestResponse> {
        public final OtpFragment fragment;

        public OtpCallback(OtpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<OtpRequestResponse> call, Response<OtpRequestResponse> response) {
            // A late answer can arrive after the fragment is detached, and requireContext() would
            // then throw IllegalStateException.
            if (!fragment.isAdded()) {
                return;
            }
            // Success needs exactly code 200, a body and its data. A 201, or a 200 whose body has
            // no data, shows the failure toast.
            if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                // The analytics event is logged before the success toast.
                Analytics.logOtpSent(fragment.requireContext());
                Toast.makeText(fragment.requireContext(), "OTP sent", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.requireContext(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<OtpRequestResponse> call, Throwable t) {
            // Network or parsing errors end here and show the same message as a bad answer.
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
