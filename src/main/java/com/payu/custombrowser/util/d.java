package com.payu.custombrowser.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorio.module.findastro.RegistrationFragment;
import com.alvorio.module.findastro.utilities.UserAuthenticator;
import com.alvorio.module.findastro.utilities.UserProfile;

/** R8-merged static holder of the find-astro sign-up screen (RegistrationFragment). */
public final class d {
    /** Deep link to pass on; "" when there is none. */
    public static String a = "";
    /** "Login now" text. */
    public static View b;
    /** Continue button. */
    public static View c;
    /** Phone number. */
    public static EditText d;
    /** OTP request id. */
    public static String e;
    /** Terms and privacy text with its two links. */
    public static TextView f_3;
    public static CheckBox g;
    /** Progress shown while the OTP is requested. */
    public static View h_3;
    public static RegistrationFragment i;
    /** The host activity. */
    public static UserAuthenticator j;
    /** Pending action: "loginnow" opens login. */
    public static String k_2 = "";
    public static UserProfile l;
    /** utm source. */
    public static String m;
    /** Name of the parent app's preferences file. */
    public static String n;
    /** loadwebview: web sign-up instead of the form. */
    public static boolean o;
}
