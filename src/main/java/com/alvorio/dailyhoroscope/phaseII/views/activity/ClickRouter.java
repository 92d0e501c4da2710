/*
 * One View.OnClickListener serves many screens. The kind given to the constructor picks a switch
 * branch, and that branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException only when clicked. Branches open or finish screens with custom transitions,
 * clear an attachment, log analytics, swap fragments inside ViewIds.frameLayoutfindastro, or
 * restart the OTP resend timer and request. Kinds 9 and 10 also read static state held in
 * FindAstroLoginState and FindAstroState, not only the target.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvorio.dailyhoroscope.databinding.ActivityLauncherBinding;
import com.alvorio.dailyhoroscope.databinding.ActivityLoginBinding;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserEditActivity;
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityWebView;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.tamil.R;
import com.alvorio.module.findastro.FindAstroState;
import com.alvorio.module.findastro.LoginFragment;
import com.alvorio.module.findastro.OtpCountDownTimer;
import com.alvorio.module.findastro.OtpFragment;
import com.alvorio.module.findastro.RegistrationFragment;
import com.alvorio.module.findastro.TermsPrivacyFragment;
import com.alvorio.module.findastro.ViewIds;
import com.alvorio.module.findastro.utilities.Analytics;
import com.alvorio.module.findastro.utilities.AstroApi;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.payu.custombrowser.Bank;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Shared click listener; {@code kind} selects which action runs on {@code target}. */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Branch selector. Values 0 through 11 each have their own case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the chosen case, e.g. kind 1
     * needs a LauncherActivity, kind 8 a View and kind 11 a TermsPrivacyFragment.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                checkoutActivity.proceedToCheckout();
                return;
            }
            case 1: {
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                // The bounce animation is attached to the add-user button and the next screen is
                // started straight after, with no wait for the animation to end.
                Animation bounce = AnimationUtils.loadAnimation(launcherActivity, R.anim.bounce);
                ActivityLauncherBinding binding = launcherActivity.binding;
                binding.addUserButton.setAnimation(bounce);
                Intent intent = new Intent(launcherActivity, UserAddActivity.class);
                launcherActivity.startActivity(intent);
                // Called after startActivity so the open-translate and close-scale pair applies to
                // this launch.
                launcherActivity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return;
            }
            case 2: {
                ProductCartActivity cartActivity = (ProductCartActivity) this.target;
                cartActivity.openCheckout();
                return;
            }
            case 3: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                ActivityLoginBinding binding = loginActivity.binding;
                // The progress view is shown before the loading flag is set.
                binding.progressView.setVisibility(View.VISIBLE);
                loginActivity.setLoading(true);
                return;
            }
            case 4: {
                UserEditActivity userEditActivity = (UserEditActivity) this.target;
                Intent intent = new Intent(userEditActivity, UserListAll.class);
                userEditActivity.startActivity(intent);
                // Finishing takes the edit screen off the back stack, so back from the profile
                // list does not return to it. The transition override still runs after finish.
                userEditActivity.finish();
                userEditActivity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            }
            case 5: {
                CompatibilityWebView webView = (CompatibilityWebView) this.target;
                webView.finish();
                return;
            }
            case 6: {
                GetSupportActivity supportActivity = (GetSupportActivity) this.target;
                // The layout is hidden, the name is cleared and the selection is dropped together,
                // so the UI and the held attachment stay in step.
                supportActivity.attachmentLayout.setVisibility(View.GONE);
                supportActivity.attachmentName.setText("");
                supportActivity.selectedAttachment = null;
                return;
            }
            case 7: {
                UserListAll userListAll = (UserListAll) this.target;
                userListAll.addProfile();
                // Tracking runs after addProfile returns, with the event tagged as an add tap on
                // the my-profiles screen.
                userListAll.firebaseTracker.track(userListAll, FirebaseTracker.MCA_CLICK,
                        new String[]{"add", "scr_my_profiles"});
                return;
            }
            case 8:
                ((Activity) ((View) this.target).getContext()).finish();
                return;
            case 9: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                Context context = loginFragment.requireContext();
                UserProfile userProfile = loginFragment.userProfile;
                String clickRef = userProfile.clickRef;
                String utmSource = loginFragment.utmSource;
                // Logs the sign-up tap with the profile's click reference and the fragment's UTM
                // source before any navigation happens.
                Analytics.logEvent(context, "SignUp Text", "Login Screen", "SignUp Screen", clickRef, utmSource);
                Fragment registrationFragment = new RegistrationFragment();
                Bundle args = new Bundle();
                // Arguments are attached only when a deep link URL is stored. With an empty URL,
                // the registration fragment gets no bundle at all.
                if (!androidx.activity.FindAstroLoginState.deepLinkUrl.equals("")) {
                    args.putString("deepLinkUrl", androidx.activity.FindAstroLoginState.deepLinkUrl);
                    registrationFragment.setArguments(args);
                }
                FragmentActivity activity = loginFragment.getActivity();
                androidx.fragment.app.FragmentTransaction transaction = null;
                // When the fragment is not attached, getActivity returns null and the click ends
                // without navigating. The analytics event above has already been logged by then.
                FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    transaction = supportFragmentManager.beginTransaction();
                }
                if (transaction != null) {
                    // Whatever fragment fills the find-astro container is swapped for
                    // registration, and the transaction is not added to the back stack.
                    transaction.replace(ViewIds.frameLayoutfindastro, registrationFragment, null);
                    transaction.commit();
                    return;
                }
                return;
            }
            case 10: {
                OtpFragment otpFragment = (OtpFragment) this.target;
                // The resend button is hidden and the hint is shown before the timer
                // starts. The timer is kept in FindAstroState.
                FindAstroState.resendButton.setVisibility(View.GONE);
                FindAstroState.resendTimerText.setVisibility(View.VISIBLE);
                // The new timer replaces the reference held in FindAstroState, and the request
                // below runs only after the timer has started.
                FindAstroState.countDownTimer = new OtpCountDownTimer().start();
                // A fresh Retrofit client is built on every tap. Its base URL comes from the
                // findastro.api system property, with a fixed default when that property is unset.
                AstroApi apiInterface = new Retrofit.Builder()
                        .baseUrl(System.getProperty("findastro.api", "https://api.astroservice.example/api/v1/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(AstroApi.class);
                String language = FindAstroState.language;
                String sessionId = FindAstroState.sessionId;
                // The call is enqueued, so onClick returns at once and the reply is handled by an
                // OtpFragment.OtpCallback built around this fragment.
                apiInterface.sendOtp(language, sessionId).enqueue(new OtpFragment.OtpCallback(otpFragment));
                return;
            }
            case 11: {
                Fragment fragment = (TermsPrivacyFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
                // Same guarded replace as kind 9, but a new RegistrationFragment is shown with no
                // arguments, so no deep link URL reaches it.
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager != null ? supportFragmentManager.beginTransaction() : null;
                if (transaction != null) {
                    transaction.replace(ViewIds.frameLayoutfindastro, new RegistrationFragment(), null);
                    transaction.commit();
                    return;
                }
                return;
            }
            default:
                // Every unmatched kind lands here, so target must be a Bank or the cast throws.
                Bank.p((Bank) this.target);
                return;
        }
    }
}
