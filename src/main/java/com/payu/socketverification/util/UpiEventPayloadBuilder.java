/*
 * Builds a flat JSON string describing a UPI socket analytics event. It holds the transaction id,
 * the merchant key, a URL-encoded event value, the app package name, a local timestamp and the app
 * version name. A failed timestamp or version lookup leaves an empty string, and any other
 * exception returns "{}" instead of throwing.
 */
package com.payu.socketverification.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Create payload for UPI event
 */
public final class UpiEventPayloadBuilder {

    public static String buildEventPayload(Context context, String eventValue, String merchantKey, String txnId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("txnid", txnId);
            payload.put("merchant_key", merchantKey);
            payload.put("page_type", "");
            payload.put("event_key", "upi_socket");
            // URL-encoded as UTF-8. For example, "finish_using_http" passes through unchanged,
            // while a space would become "+".
            payload.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            payload.put("bank", "");
            payload.put("package_name", context.getPackageName());
            String timestamp = "";
            try {
                Date now = new Date(System.currentTimeMillis());
                // Uses the device's default time zone and locale, and the output carries no zone
                // marker.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestamp = dateFormat.format(now);
            } catch (Exception e) {
                e.printStackTrace();
            }
            payload.put("ts", timestamp);
            String version = "";
            try {
                // Flag 0 asks only for basic package info, which is enough to read versionName.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                SocketLogger.log("Version name " + packageInfo.versionName);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            payload.put("version_code", version);


        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }

        return payload.toString();
    }
}
