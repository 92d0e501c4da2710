package com.payu.custombrowser.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorio.module.findastro.RegistrationFragment;
import com.alvorio.module.findastro.utilities.UserAuthenticator;
import com.alvorio.module.findastro.utilities.UserProfile;

/** R8-merged static holder of the find-astro sign-up screen (RegistrationFragment). */
public final class FindAstroSignUpState {
    /** Deep link to pass on; "" when there is none. */
    public static String deepLinkUrl = "";
    /** "Login now" text. */
    public static View loginNowText;
    /** Continue button. */
    public static View continueButton;
    /** Phone number. */
    public static EditText phoneInput;
    /** OTP request id. */
    public static String otpRequestId;
    /** Terms and privacy text with its two links. */
    public static TextView termsText;
    public static CheckBox termsCheckBox;
    /** Progress shown while the OTP is requested. */
    public static View progress;
    public static RegistrationFragment registrationFragment;
    /** The host activity. */
    public static UserAuthenticator authenticator;
    /** Pending action: "loginnow" opens login. */
    public static String pendingAction = "";
    public static UserProfile userProfile;
    /** utm source. */
    public static String utmSource;
    /** Name of the parent app's preferences file. */
    public static String parentPrefsName;
    /** loadwebview: web sign-up instead of the form. */
    public static boolean loadWebView;
}
