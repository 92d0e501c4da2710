package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;

/**
 * MoEngage events of the app's screens, sent through the default SDK instance (none: not sent).
 */
public class MoEngageEventTracker {

    /** A field on a sign-up screen was used: screen, field and what happened. */
    public static void setFieldViewActionsForReg(Context context, String screenName, String fieldName, String action) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(screenName, "Screen Name");
        properties.a(fieldName, "Field Name");
        properties.a(action, "Action");
        trackEvent(context, "Field View Actions", properties);
    }

    /** The app was opened from a deep link: its source and campaign. */
    public static void trackDeeplinkEvent(Context context, String source, String campaignName) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(source, "Source");
        properties.a(campaignName, "Campaign Name");
        trackEvent(context, "Deeplink Actions", properties);
    }

    /** A screen was viewed: its name, the action taken on it and the screen it was opened from. */
    public static void setScreenViewActions(Context context, String screenName, String action, String fromScreen) {
        if (context == null) {
            return;
        }
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(screenName, "Screen Name");
        properties.a(action, "Action");
        properties.a(fromScreen, "From Screen");
        trackEvent(context, "Screen View Actions", properties);
    }

    private static void trackEvent(Context context, String eventName, com.moengage.core.d properties) {
        u instance = g0.c;
        if (instance != null) {
            com.moengage.core.internal.t.e(instance).d(context, eventName, properties);
        }
    }
}
