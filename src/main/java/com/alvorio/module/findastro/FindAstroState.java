/*
 * Keeps the login-flow state in static fields, so fragments, network callbacks and the resend
 * timer read and write the same values without passing them around. OtpCountDownTimer drives
 * resendTimerText, resendButton and countdownSeconds. OtpVerifyCallback reads sessionId,
 * sessionKey, deepLinkUrl and userProfile, and LanguageCallback reads loadingBar,
 * selectedLanguages and userProfile. Apart from the initial values, nothing here is set by the
 * class itself, so each view field must be assigned before a reader touches it.
 */
package com.alvorio.module.findastro;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.module.findastro.utilities.UserProfile;

import java.util.ArrayList;

/**
 * Static state shared by the FindAstro login flow screens and their callbacks.
 */
public final class FindAstroState {
    public static androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Starts empty, and callers compare it with "" to decide whether to forward a deep link.
     */
    public static String deepLinkUrl = "";
    /** "Request OTP in Ns" countdown label. */
    public static TextView resendTimerText;
    public static TextView messageText;
    public static Button submitButton;
    /** Shown once the resend countdown has finished. */
    public static Button resendButton;
    /** Seconds left on the resend countdown. */
    public static int countdownSeconds = 30;
    public static String sessionId;
    public static String sessionKey;
    public static String language;
    public static String promoCode;
    public static String referralCode;
    public static ImageView logoView;
    public static CheckBox termsCheckBox;
    public static CheckBox newsCheckBox;
    public static LinearLayout containerLayout;
    public static EditText phoneInput;
    public static ProgressBar loadingBar;
    public static CountDownTimer countDownTimer;
    public static String referrer = "";
    public static String previousScreen = "";
    public static UserProfile userProfile;
    /**
     * Starts with one entry, so the count LanguageCallback reports is 1 until the list changes.
     */
    public static final ArrayList selectedLanguages = com.payu.socketverification.util.ReportsTabHolder.arrayListOf(new String[]{"1"});
    public static final androidx.activity.FindAstroLoginState loginState = new androidx.activity.FindAstroLoginState();
}
