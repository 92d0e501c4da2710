/*
 * Sends the module's analytics events through MoEngage. logEvent, logClick and trackScreenFlow
 * differ only in the event name and share screenEvent, which attaches label, from-screen,
 * to-screen, user id and UTM source. The other methods attach their own values, and every method
 * ends in send.
 */
package com.alvorio.module.findastro.utilities;

import android.content.Context;

import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;

/** The module's events, sent to MoEngage the way RegistrationFragment.trackWebScreenView sends its own. */
public final class Analytics {
    /**
     * Event name "FindAstro Event". logClick and trackScreenFlow take the same arguments in the
     * same order.
     */
    public static void logEvent(Context context, String label, String fromScreen, String toScreen, String userId, String utmSource) {
        screenEvent(context, "FindAstro Event", label, fromScreen, toScreen, userId, utmSource);
    }

    public static void logClick(Context context, String label, String fromScreen, String toScreen, String userId, String utmSource) {
        screenEvent(context, "FindAstro Click", label, fromScreen, toScreen, userId, utmSource);
    }

    public static void trackScreenFlow(Context context, String label, String fromScreen, String toScreen, String userId, String utmSource) {
        screenEvent(context, "FindAstro Screen Flow", label, fromScreen, toScreen, userId, utmSource);
    }

    public static void trackEvent(Context context, String name, String url) {
        // Each property call passes the value first and its label second.
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(url, "Url");
        send(context, name, properties);
    }

    /**
     * The count arrives already converted to a String.
     */
    public static void trackLanguageCount(Context context, String count) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(count, "Language Count");
        send(context, "FindAstro Languages", properties);
    }

    public static void updateLoginStatus(Context context, String sessionId, boolean loggedIn) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(sessionId, "Session Id");
        // loggedIn is passed as a boolean, not as text.
        properties.a(loggedIn, "Logged In");
        send(context, "FindAstro Login", properties);
    }

    public static void logOtpRequest(Context context, String phone, boolean success) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(phone, "Phone");
        properties.a(success, "Success");
        send(context, "FindAstro OTP Request", properties);
    }

    public static void logOtpSent(Context context) {
        // The event goes out with a new properties object to which nothing is added.
        send(context, "FindAstro OTP Sent", new com.moengage.core.d());
    }

    private static void screenEvent(Context context, String event, String label, String fromScreen, String toScreen, String userId, String utmSource) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(label, "Label");
        properties.a(fromScreen, "From Screen");
        properties.a(toScreen, "To Screen");
        properties.a(userId, "User Id");
        properties.a(utmSource, "UTM Source");
        send(context, event, properties);
    }

    /** Nothing is sent while MoEngage has no default instance. */
    public static void send(Context context, String event, com.moengage.core.d properties) {
        // The shared field is read once into a local, so the null check and the call see the same
        // value even if the field changes between them.
        u instance = g0.c;
        if (instance != null) {
            com.moengage.core.internal.t.e(instance).d(context, event, properties);
        }
    }
}
