/*
 * Turns the data bundle of a push notification into campaign records in shared preferences and a
 * started activity. The override k runs three steps in order under one catch: extractDivId, then
 * storeCampaignInfo, then routeNotification. An exception in an earlier step therefore skips the
 * later ones, and no screen opens. extractDivId and routeNotification fill mutable instance fields
 * from bundle extras, the MoEngage navigation payload or a web URL, and resolveCategoryFromUri
 * maps URLs to a category. routeNotification then picks an activity from categoryId and attaches
 * the fields as extras, sending users without a complete profile to UserAddActivity instead.
 */
package com.alvorio.dailyhoroscope.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductCartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.moengage.pushbase.push.PushMessageListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Handles clicks on push notifications: records campaign info and opens the screen
 * selected by the notification payload.
 */
class PushNavigationListener : PushMessageListener() {

    init {
        NotificationUtility()
    }

    /**
     * Order matters: routeNotification copies divId into deepLinkData for category 17, so
     * extractDivId must run first. Any exception from the three steps ends up here and is only
     * printed. That includes JSONException from a malformed payload, NumberFormatException from
     * the remote payment setting, and the failure from a null categoryId.
     */
    override fun k(context: Activity, bundle: Bundle) {
        try {
            extractDivId(bundle)
            storeCampaignInfo(context, bundle)
            routeNotification(context, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Per-notification state shared by the methods below. Nothing resets these fields when k
     * starts, so a later notification on the same instance starts from the values an earlier one
     * left, unless its payload overwrites them.
     */
    var divId: String? = ""
    var deepLinkUri: Uri? = null
    var deepLinkAction: String? = ""
    var deepLinkData: String? = ""
    var categoryId: String? = ""
    /**
     * Stays "0" unless URL matching or the bundle's position extra changes it.
     */
    var listPosition: String? = "0"

    @Throws(JSONException::class)
    fun extractDivId(bundle: Bundle) {
        // Sources are tried in priority order, and only the first one present is read. First comes
        // a direct divId extra, which rejects null, "NULL", "null" and empty; then the navigation
        // payload; then moe_webUrl. When none yields a value, divId keeps its current value.
        when {
            bundle.containsKey("divId") && bundle.getString("divId") != null && !bundle.getString("divId").equals(
                "NULL", false
            ) && !bundle.getString("divId").equals("null", false) && !bundle.getString("divId").equals("", false) -> {
                divId = bundle.getString("divId")
            }
            bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "" -> {
                // The words NavigationAction and Bundle are removed from the navigation object's
                // text so that what remains can be parsed as JSON. They are removed anywhere in
                // the text, values included. Text that is still not valid JSON makes JSONObject
                // throw out of this method.
                val navAction: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
                val mainObject = JSONObject(navAction)
                // keyValuePair takes precedence over navigationUrl. getJSONArray throws if
                // keyValuePair is present but is not an array.
                if (mainObject.has("keyValuePair") && !mainObject.getString("keyValuePair").equals("") && !mainObject.get("keyValuePair").equals(
                        JSONObject.NULL
                    )
                ) {
                    val keyPairArray = mainObject.getJSONArray("keyValuePair")
                    // Only the first element of keyValuePair is consulted; an empty array gives none.
                    val keyPairObject = JSONObject(keyPairArray.optString(0, "{}"))
                    if (keyPairObject.has("divId") && !keyPairObject.getString("divId").equals("") && !keyPairObject.get("divId").equals(JSONObject.NULL)) {
                        divId = keyPairObject.getString("divId")
                    }
                } else if (mainObject.has("navigationUrl") && !mainObject.getString("navigationUrl").equals("") && !mainObject.get(
                        "navigationUrl"
                    ).equals(JSONObject.NULL) && mainObject.getString("navigationUrl").contains("divId")
                ) {
                    // Takes everything after the first "divId", drops one separator character and
                    // stops at the next parameter. For example, "…?divId=42&x=1" splits into "…?"
                    // and "=42&x=1", which gives "42".
                    divId = mainObject.getString("navigationUrl").split("divId")[1].substring(1).substringBefore("&")
                }
            }
            bundle.containsKey("moe_webUrl") && bundle.get("moe_webUrl") != "" -> {
                val uri = Uri.parse(bundle.getString("moe_webUrl"))
                // Uses the decoded query parameter, so a query of divId=42 sets divId to "42" even
                // if the value was percent-encoded.
                if (uri.queryParameterNames.contains("divId") && !uri.getQueryParameter("divId").equals("", false) && !uri.getQueryParameter(
                        "divId"
                    ).equals(null, false)
                ) {
                    divId = uri.getQueryParameter("divId")
                }
            }
        }
        Log.d("=========", divId + "fin" + bundle)
    }

    /** Maps a deep link URL to a category id and, for free reports, a list position. */
    fun resolveCategoryFromUri(uri: Uri) {
        // A category_id query parameter wins over path matching. In that case listPosition is left
        // unchanged, and deepLinkAction and deepLinkData change only when their parameters are
        // present and non-empty.
        when {
            uri.queryParameterNames.contains("category_id") && uri.getQueryParameter("category_id") != null -> {
                val id = uri.getQueryParameter("category_id")
                if (id != null) {
                    try {
                        categoryId = id

                        if (uri.queryParameterNames.contains("deepLinkAction") && uri.getQueryParameter("deepLinkAction") != null && uri.getQueryParameter(
                                "deepLinkAction"
                            ) != ""
                        ) {
                            deepLinkAction = uri.getQueryParameter("deepLinkAction")
                        }

                        if (uri.queryParameterNames.contains("deepLinkData") && uri.getQueryParameter("deepLinkData") != null && uri.getQueryParameter(
                                "deepLinkData"
                            ) != ""
                        ) {
                            deepLinkData = uri.getQueryParameter("deepLinkData")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Path matching runs only when the URL contains none of the three listed host strings.
            // A URL from one of those hosts without category_id changes nothing.
            !(uri.toString().contains("test-links.example") || uri.toString().contains("mobile.site.example") || uri.toString().contains(
                "app-links.example"
            )) -> {
                val url = uri.toString()
                // Substring checks run in order and the first match wins, so a URL containing both
                // "kundli" and "free-marriage" gets category "17". Example: a path containing
                // "free-career-report" sets categoryId "0" and listPosition "2". Branches that set
                // only categoryId leave listPosition as it was, and an unmatched URL leaves both
                // unchanged.
                when {
                    url.contains("free-horoscope") || url.contains("free-astrology-online") || url.contains("kundli") || url.contains("jathakam") || url.contains(
                        "jataka"
                    ) || url.contains("super-horoscope") || url.contains("in-depth") -> {
                        categoryId = "17"
                    }
                    url.contains("free-marriage") -> {
                        categoryId = "0"
                        listPosition = "7"
                    }
                    url.contains("free-career") || url.contains("career-horoscope") -> {
                        categoryId = "0"
                        listPosition = "2"
                    }
                    url.contains("free-wealth") -> {
                        categoryId = "0"
                        listPosition = "1"
                    }
                    url.contains("free-numerology") -> {
                        categoryId = "0"
                        listPosition = "3"
                    }
                    url.contains("astrology-consultancy") -> {
                        categoryId = "7"
                    }
                    url.contains("education-horoscope") -> {
                        categoryId = "0"
                        listPosition = "10"
                    }
                    url.contains("rahu-ketu-transit") -> {
                        categoryId = "0"
                        listPosition = "6"
                    }
                    url.contains("couples-horoscope") -> {
                        categoryId = "18"
                    }
                    url.contains("saturn-transit") || url.contains("sani-peyarchi") -> {
                        categoryId = "0"
                        listPosition = "4"
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun routeNotification(context: Activity, bundle: Bundle) {

        // Saves the gcm_coupon_code extra under notification_coupon. A coupon inside deepLinkData
        // is written later under the same key and overwrites it.
        if (bundle.containsKey("gcm_coupon_code") && bundle.getString(
                "gcm_coupon_code"
            ) != null && !bundle.getString("gcm_coupon_code")
                .equals("NULL", false) && !bundle.getString("gcm_coupon_code").equals("null", false) && !bundle.getString(
                "gcm_coupon_code"
            ).equals("", false)
        ) {
            SharedPreferenceMethods.setToSharedPreference(context, "notification_coupon", bundle.getString("gcm_coupon_code"))
        }

        when {
            // Only one source sets the category: the payload's navigationUrl, else a direct
            // category_id extra, else the first of gcm_webUrl, moe_webUrl or gcm_activityName.
            // This branch reads only navigationUrl and ignores keyValuePair, so a payload without
            // navigationUrl leaves the category unchanged and the later sources are not tried.
            bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "" -> {
                val navAction: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
                val mainObject = JSONObject(navAction)

                if (mainObject.has("navigationUrl") && !mainObject.getString("navigationUrl").equals("") && !mainObject.getString("navigationUrl").equals(
                        JSONObject.NULL
                    )
                ) {
                    deepLinkUri = Uri.parse(mainObject.getString("navigationUrl"))
                    deepLinkUri?.let {
                        resolveCategoryFromUri(it)
                    }
                }
            }
            bundle.containsKey("category_id") -> {
                val id = bundle.getString("category_id")
                // A category_id extra that is present but null passes this check and sets
                // categoryId to null. The non-null assertion in the routing switch then throws,
                // and k catches the exception.
                if (id != "") {
                    try {
                        categoryId = id
                        if (bundle.containsKey("position") && bundle.getString("position") != "") {
                            listPosition = bundle.getString("position")
                        }
                        // Unlike the URL path, these two are copied even when empty or null.
                        if (bundle.containsKey("deepLinkAction")) {
                            deepLinkAction = bundle.getString("deepLinkAction")
                        }
                        if (bundle.containsKey("deepLinkData")) {
                            deepLinkData = bundle.getString("deepLinkData")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            bundle.containsKey("gcm_webUrl") || bundle.containsKey("moe_webUrl") || bundle.containsKey("gcm_activityName") -> {

                // gcm_webUrl is preferred over moe_webUrl, which is preferred over
                // gcm_activityName. The else branch cannot be reached, because the enclosing
                // condition requires one of the three keys.
                deepLinkUri = when {
                    bundle.containsKey("gcm_webUrl") -> {
                        Uri.parse(bundle.getString("gcm_webUrl"))
                    }
                    bundle.containsKey("moe_webUrl") -> {
                        Uri.parse(bundle.getString("moe_webUrl"))
                    }
                    bundle.containsKey("gcm_activityName") -> {
                        Uri.parse(bundle.getString("gcm_activityName"))
                    }
                    else -> {
                        null
                    }
                }
                resolveCategoryFromUri(deepLinkUri!!)
            }
        }

        // deepLinkData may hold a JSON object. Text that is not JSON is ignored silently, and a
        // coupon field replaces any coupon stored from gcm_coupon_code.
        if (deepLinkData != null && deepLinkData != "") {
            try {
                val json = JSONObject(deepLinkData)
                if (json.has("coupon")) {
                    SharedPreferenceMethods.setToSharedPreference(context, "notification_coupon", json.getString("coupon"))
                }
            } catch (e: Exception) {
            }
        }

        // Empty URI when the payload carried no link, so the query lookup below finds nothing
        var uri = Uri.parse("")
        deepLinkUri?.let {
            uri = it
        }

        val user = StaticMethods.getDefaultUser(context)

        // Navigation needs a non-empty server user id, a default user with a nonzero id and a
        // profile that passes isProfileValid. Otherwise the same deep-link extras are forwarded to
        // UserAddActivity.
        if (StaticMethods.GetServerUserId(context) != "" && user != null && user.userId != 0L && StaticMethods.isProfileValid(user)) {
            var targetIntent: Intent?
            var info = "1"
            var skuName = "dailypredictions_1month"
            // paymentFlag is static and shared by all instances. It is set for categories 24 and
            // 25 and is never cleared in this class.
            if (categoryId == "24" || categoryId == "25") paymentFlag = true
            // deepLinkAction selects the subscription length: "6" gives the six-month SKU, "12"
            // the one-year SKU, and anything else, null included, the one-month SKU.
            if (categoryId == "31") {
                skuName = if (deepLinkAction == "6") "dailypredictions_6month"
                else if (deepLinkAction == "12") "dailypredictions_1year"
                else "dailypredictions_1month"
            }
            // Categories not listed, including "0", "7", "17" and "18" from URL matching, open
            // LauncherActivity.
            when (categoryId!!) {
                "2" -> {
                    try {
                        info = FirebaseRemoteConfig.getInstance().getString("TAM_your_orders_info")
                    } catch (ex: Exception) {
                    }
                    targetIntent = Intent(context, YourOrdersActivity::class.java)
                }
                "8" -> {
                    targetIntent = Intent(context, ChangeLanguageActivity::class.java)
                }
                "9" -> {
                    targetIntent = Intent(context, UserListAll::class.java)
                }
                "10" -> {
                    targetIntent = Intent(context, AstrologerDetails::class.java)
                }
                "11" -> {
                    targetIntent = Intent(context, StartConsultation::class.java)
                }
                "14" -> {
                    // deepLinkData must be a JSON object with a sku string. If isCombo is true it
                    // opens ComboProductDetails; every other case opens ProductDetails. A missing
                    // sku, a non-boolean isCombo or non-JSON data, such as the initial empty
                    // string, falls back to LauncherActivity. A coupon in the data is also saved
                    // under deepLinkCoupon.
                    targetIntent = if (deepLinkData != null) {
                        try {
                            val json = JSONObject(deepLinkData)
                            if (json.has("coupon")) {
                                SharedPreferenceMethods.setToSharedPreference(context, "deepLinkCoupon", json.getString("coupon"))
                            }
                            if (json.has("isCombo") && json.getBoolean("isCombo")) {
                                Intent(context, ComboProductDetails::class.java).putExtra(
                                    "source", "free_report_buy"
                                ).putExtra("sku", json.getString("sku")).putExtra(
                                    "screen_name", json.getString("sku")
                                )
                            } else if (json.has("sku") && (json.getString("sku") == "LI" || json.getString(
                                    "sku"
                                ) == "CP" || json.getString("sku") == "WL")
                            ) {
                                Intent(context, ProductDetails::class.java).putExtra(
                                    "source", "free_report_buy"
                                ).putExtra("sku", json.getString("sku")).putExtra(
                                    "screen_name", json.getString("sku")
                                )
                            } else {
                                Intent(context, ProductDetails::class.java).putExtra(
                                    "source", "free_report_buy"
                                ).putExtra("sku", json.getString("sku")).putExtra(
                                    "screen_name", json.getString("sku")
                                )
                            }
                        } catch (e: Exception) {
                            Intent(context, LauncherActivity::class.java)
                        }
                    } else {
                        Intent(context, LauncherActivity::class.java)
                    }
                }
                "15" -> {
                    targetIntent = Intent(context, DownloadSampleActivity::class.java)
                }
                "24", "25" -> {
                    try {
                        info = FirebaseRemoteConfig.getInstance().getString("TAM_payment_info")
                    } catch (ex: Exception) {
                    }

                    // An empty remote value falls back to "1"
                    targetIntent = if (Integer.parseInt(if (info != "") info else "1") == 1) {
                        Intent(context, ProductCartActivity::class.java)
                    } else {
                        Intent(context, CartActivity::class.java)
                    }
                }
                "31" -> {
                    targetIntent = Intent(context, SubscriptionList::class.java).putExtra("sku", skuName)
                }
                "32" -> {
                    targetIntent = Intent(context, RewardPointActivity::class.java)
                }
                else -> {
                    targetIntent = Intent(context, LauncherActivity::class.java)
                }
            }

            // uri is empty when no link was parsed, so findastroUrl is forwarded only from a real
            // deep link.
            if (uri.queryParameterNames.contains("findastroUrl")) {
                targetIntent.putExtra("deepLinkUrl", uri.getQueryParameter("findastroUrl"))
            }
            // For category 17 the screen receives divId in place of deepLinkData. Any coupon in
            // the old deepLinkData was already saved above.
            if (categoryId == "17") {
                deepLinkData = divId
            }
            targetIntent.putExtra("category_id", categoryId)
            targetIntent.putExtra("deepLinkAction", deepLinkAction)
            targetIntent.putExtra("deepLinkData", deepLinkData)
            targetIntent.putExtra("list_position", listPosition)
            context.startActivity(targetIntent)
        } else {
            // Sends the user to profile creation with the same category, action, data and position
            // extras as the normal route.
            val intent = Intent(context, UserAddActivity::class.java)
            intent.putExtra("from", "start")
            intent.putExtra("category_id", categoryId)
            intent.putExtra("deepLinkAction", deepLinkAction)
            intent.putExtra("deepLinkData", deepLinkData)
            intent.putExtra("list_position", listPosition)
            context.startActivity(intent)
        }
    }

    companion object {

        /**
         * Static across all listener instances, and exposed to Java as a plain field.
         */
        @JvmField
        var paymentFlag: Boolean = false

        /**
         * Stores "Push-" plus a campaign name under campaign_name, and the current time under
         * campaign_received_time. Sources are tried in order, and only the first one present is
         * used: the PredictionName extra, then moe_cid_attr, then the navigation payload, then
         * moe_webUrl.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun storeCampaignInfo(context: Context, bundle: Bundle) {
            // Formats local time as day/month/year with a 24-hour clock. Locale.ENGLISH keeps the
            // digits and separators fixed whatever the device language.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            val date = dateFormat.format(Calendar.getInstance().time)

            when {
                bundle.containsKey("PredictionName") && bundle.getString("PredictionName") != null && !bundle.getString("PredictionName")
                    .equals("NULL", false) && !bundle.getString("PredictionName").equals("null", false) && !bundle.getString("PredictionName")
                    .equals("", false) -> {
                    SharedPreferenceMethods.setToSharedPreference(context, "campaign_name", "Push-" + bundle.getString("PredictionName"))
                    SharedPreferenceMethods.setToSharedPreference(context, "campaign_received_time", date)
                }
                // This branch is chosen whenever the key exists, even if its value is empty or
                // null, and the later sources are then skipped. Campaign info is written only when
                // the stored campaign_id differs from moe_campaign_id. Bad JSON is printed and
                // nothing is written.
                bundle.containsKey("moe_cid_attr") -> {
                    if (bundle.getString("moe_cid_attr") != null && !bundle.getString("moe_cid_attr")
                            .equals("NULL", false) && !bundle.getString("moe_cid_attr").equals("null", false) && !bundle.getString("moe_cid_attr")
                            .equals("", false)
                    ) {
                        try {
                            val json = JSONObject(bundle.getString("moe_cid_attr"))
                            if (!SharedPreferenceMethods.getFromSharedPreference(context, "campaign_id")
                                    .equals(json.getString("moe_campaign_id"))
                            ) {
                                SharedPreferenceMethods.setToSharedPreference(context, "campaign_name", "Push-" + json.getString("moe_campaign_id"))
                                SharedPreferenceMethods.setToSharedPreference(context, "campaign_received_time", date)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Unlike the moe_cid_attr branch, a JSONException here is not caught and
                // propagates to k. extractDivId parses the same payload first, so a malformed one
                // has usually thrown before this point.
                bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "" -> {
                    val navAction: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
                    val mainObject = JSONObject(navAction)

                    if (mainObject.has("keyValuePair") && !mainObject.getString("keyValuePair").equals("") && !mainObject.get("keyValuePair")
                            .equals(JSONObject.NULL)
                    ) {
                        val keyPairArray = mainObject.getJSONArray("keyValuePair")
                        val keyPairObject = JSONObject(keyPairArray.optString(0, "{}"))
                        if (keyPairObject.has("PredictionName") && !keyPairObject.getString("PredictionName")
                                .equals("") && !keyPairObject.getString("PredictionName").equals(JSONObject.NULL)
                        ) {
                            SharedPreferenceMethods.setToSharedPreference(context, "campaign_name", "Push-" + keyPairObject.getString("PredictionName"))
                            SharedPreferenceMethods.setToSharedPreference(context, "campaign_received_time", date)
                        }
                    } else if (mainObject.has("navigationUrl") && !mainObject.getString("navigationUrl")
                            .equals("") && !mainObject.getString("navigationUrl").equals(JSONObject.NULL) && mainObject.getString(
                            "navigationUrl"
                        ).contains("PredictionName")
                    ) {
                        // Example: a navigationUrl containing "PredictionName=Daily&lang=en"
                        // yields "Push-Daily". The character right after the name is dropped
                        // whatever it is, and the value is not URL-decoded.
                        SharedPreferenceMethods.setToSharedPreference(
                            context,
                            "campaign_name",
                            "Push-" + mainObject.getString("navigationUrl").split("PredictionName")[1].substring(1).substringBefore("&")
                        )
                        SharedPreferenceMethods.setToSharedPreference(context, "campaign_received_time", date)
                    }
                }
                bundle.containsKey("moe_webUrl") && bundle.get("moe_webUrl") != "" -> {
                    val uri = Uri.parse(bundle.getString("moe_webUrl"))
                    // Reads the decoded query parameter, unlike the raw substring cut used for
                    // navigationUrl.
                    if (uri.queryParameterNames.contains("PredictionName") && !uri.getQueryParameter("PredictionName")
                            .equals("", false) && !uri.getQueryParameter("PredictionName").equals(null, false)
                    ) {
                        SharedPreferenceMethods.setToSharedPreference(context, "campaign_name", "Push-" + uri.getQueryParameter("PredictionName"))
                        SharedPreferenceMethods.setToSharedPreference(context, "campaign_received_time", date)
                    }
                }
            }
        }
    }
}
