/*
 * Tracks a pending purchase report across launches and copies remote config values into the
 * preferences. loadSplashData restores the flag saved by checkPurchaseUpdate, which sets it once a
 * purchased SKU is stored. sendPurchaseEvent logs that SKU and records the report date, and
 * getAppRemoteConfigData stores each listed remote string under its own key.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alvorio.dailyhoroscope.MyApplication
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Splash data: whether a purchase update still has to be reported ("purchased_sku" stored by a
 * purchase, "purchase_updated_date" once reported), and the remote config values the app keeps.
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {
    var isUpdatePurchase: Boolean = false

    fun loadSplashData() {
        // The preferences hold only strings here, so the flag is stored as "true" and read back by
        // comparison; an absent key reads as "" and leaves the flag false.
        isUpdatePurchase = SharedPreferenceMethods.getFromSharedPreference(getApplication(), "isUpdatePurchase") == "true"
    }

    fun checkPurchaseUpdate() {
        if (SharedPreferenceMethods.getFromSharedPreference(getApplication(), "purchased_sku") != "") {
            // Both the field and the stored copy are set, so the flag survives until the next
            // launch's loadSplashData.
            isUpdatePurchase = true
            SharedPreferenceMethods.setToSharedPreference(getApplication(), "isUpdatePurchase", "true")
        }
    }

    fun getAppRemoteConfigData() {
        for (key in REMOTE_CONFIG_KEYS) {
            // Each call stores whatever the remote config returns for the key, including the empty
            // default for a key that has never been fetched.
            SharedPreferenceMethods.setToSharedPreference(getApplication(), key, FirebaseRemoteConfig.getInstance().getString(key))
        }
    }

    fun sendPurchaseEvent() {
        val application = getApplication<MyApplication>()
        val sku = SharedPreferenceMethods.getFromSharedPreference(application, "purchased_sku")
        application.tracker.track(application, FirebaseTracker.MCA_PURCHASE, arrayOf("splash", "scr_splash", sku, "purchase_update"))
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        SharedPreferenceMethods.setToSharedPreference(application, "purchase_updated_date", date)
    }

    companion object {
        val REMOTE_CONFIG_KEYS = arrayOf("TAM_payment_info", "TAM_your_orders_info")
    }
}
