/*
 * Builds an analytics Bundle from positional labels and passes it, with the event name, to the
 * FirebaseAnalytics instance's a method. Any exception thrown while building or passing the bundle
 * goes to Crashlytics with the user id and the labels as JSON.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import android.os.Bundle
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class PurchaseTrackingCoroutine(val context: Context, val eventName: String, val labelArray: Array<String>?) {

  operator fun invoke() {

        // A null or empty label array sends nothing and reports nothing.
        if (labelArray!=null && labelArray.isNotEmpty()){
            try {
                val analytics = FirebaseAnalytics.getInstance(context)
                val keys = "source,screen,product,label,value,currency".split(",").toTypedArray()
                val bundle = Bundle()
                // Labels are matched to the keys by position; missing labels are skipped
                for ((index, key) in keys.withIndex()) {
                    // For example, labels [web, home] fill source and screen. Keys from index 2
                    // onward get "" and are left out of the bundle.
                    var value = if (labelArray.size > index) labelArray[index] else ""
                    if (value != "" && value.length > FirebaseTracker.VALUE_MAX_LENGTH) {
                        value = value.substring(0, FirebaseTracker.VALUE_MAX_LENGTH)
                    }
                    if (value != "") {
                        if (key == "value") {
                            // Only the value key is stored as a double. A non-numeric label such
                            // as "abc" throws NumberFormatException, so the catch runs and no
                            // event is passed on.
                            bundle.putDouble(key, value.toDouble())
                        } else {
                            bundle.putString(key, value)
                        }
                    }
                }
                analytics.a(bundle, eventName)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setUserId(StaticMethods.GetServerUserId(context))
                FirebaseCrashlytics.getInstance().recordException(e)
                // The whole label array is logged without truncation, not the partly built bundle.
                val labelsJson = Gson().toJson(labelArray)
                FirebaseCrashlytics.getInstance().log(labelsJson)
            }
        }

    }

}
