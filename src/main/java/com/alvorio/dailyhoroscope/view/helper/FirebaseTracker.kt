/*
 * Entry point for analytics tracking. track and trackEvents each launch a coroutine on
 * Dispatchers.IO in FirebaseEventTracker.scope and return at once. track runs
 * PurchaseTrackingCoroutine for label arrays, and trackEvents runs EventTrackingCoroutine for
 * bundles. getInstallSource reads the stored install referrer. The companion holds the event-name
 * strings and the length cap that PurchaseTrackingCoroutine applies to label values.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import android.os.Bundle
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseTracker {




    /**
     * Returns the stored installReferrerUrl preference, or "none" when it is an empty string. The
     * preference is read twice when it is not empty.
     */
    fun getInstallSource(context: Context): String {
        return if (SharedPreferenceMethods.getFromSharedPreference(context, "installReferrerUrl") != "")
            SharedPreferenceMethods.getFromSharedPreference(context, "installReferrerUrl")
        else
            "none"

    }

    /**
     * Labels map by position to source, screen, product, label, value and currency. Callers get no
     * result or error back, because failures are handled inside the coroutine.
     */
    fun track(context: Context, eventName:String, labelArray: Array<String>) {
        FirebaseEventTracker.scope.launch (Dispatchers.IO){
           PurchaseTrackingCoroutine(context,eventName,labelArray).invoke()
        }
    }

        /**
         * A null bundle is passed through as is and then ignored by EventTrackingCoroutine.
         */
        fun trackEvents(context: Context, eventName:String, bundle: Bundle?) {
        FirebaseEventTracker.scope.launch (Dispatchers.IO){
            EventTrackingCoroutine(context,eventName,bundle).invoke()
        }
    }


    companion object{

        @JvmField var MCA_VISIT = "mca_visit"
        @JvmField var MCA_CLICK = "mca_click"
        @JvmField var MCA_GENERAL = "mca_general"
        @JvmField var MCA_SHOW_VIDEO_BUY_NOW ="mca_showvideo_buy_now"
        @JvmField var MCA_NOTIFICATION = "mca_notification"
        @JvmField var MCA_CART_VIEW = "mca_cart_view"
        @JvmField var MCA_DEBUG = "mca_debug"
        @JvmField var MCA_PAYMENT_DETAILS_CLICK = "mca_payment_details"
        @JvmField var MCA_ADS_CLICK = "mca_ads_click"
        @JvmField var MCA_PURCHASE = "mca_purchase"
        @JvmField var MCA_PURCHASE_ATTEMPT = "mca_pay_attempt"
        @JvmField var MCA_CONTINUE_PAYMENT = "mca_continue_to_payment"
        @JvmField var MCA_CONSULTANCY_PURCHASE = "mca_consultancy_purchase"
        @JvmField var MCA_CONSULTANCY_PURCHASE_ATTEMPT = "mca_consultancy_pay_attempt"
        @JvmField var MCA_SUBSCRIPTION_ATTEMPT = "mca_subscription_attempt"
        @JvmField var MCA_SUBSCRIPTION_PURCHASE = "mca_subscription_purchase"

        @JvmField var MCA_CONTINUE_TO_CART = "mca_continue_to_cart"
        @JvmField var MCA_CONTINUE_PHONE = "mca_continue_phone_number"
        @JvmField var MCA_PG_SELECTION = "mca_payment_gateway_selection"
        @JvmField var PURCHASE = "purchase"
        @JvmField var MCA_SET = "mca_set"
        /**
         * Maximum number of characters kept for each label value. For example, a 130-character
         * label is cut to its first 100 characters.
         */
        @JvmField var VALUE_MAX_LENGTH = 100

    }
}
