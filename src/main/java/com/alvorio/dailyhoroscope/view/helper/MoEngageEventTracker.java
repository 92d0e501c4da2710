package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.alvorio.module.findastro.utilities.Analytics;

/**
 * MoEngage events of the app's screens, sent the way the find-astro module sends its own.
 */
public class MoEngageEventTracker {

    /** A field on a sign-up screen was used: screen, field and what happened. */
    public static void setFieldViewActionsForReg(Context context, String screenName, String fieldName, String action) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(screenName, "Screen Name");
        properties.a(fieldName, "Field Name");
        properties.a(action, "Action");
        Analytics.send(context, "Field View Actions", properties);
    }

    /** The app was opened from a deep link: its source and campaign. */
    public static void trackDeeplinkEvent(Context context, String source, String campaignName) {
        com.moengage.core.d properties = new com.moengage.core.d();
        properties.a(source, "Source");
        properties.a(campaignName, "Campaign Name");
        Analytics.send(context, "Deeplink Actions", properties);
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
        Analytics.send(context, "Screen View Actions", properties);
    }
}
