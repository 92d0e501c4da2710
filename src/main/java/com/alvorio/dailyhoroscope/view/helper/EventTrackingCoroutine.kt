/*
 * Passes a non-null Bundle and the event name to the FirebaseAnalytics instance's a method. If
 * that call throws, the exception goes to Crashlytics along with the user id and the bundle as
 * JSON.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import android.os.Bundle
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class EventTrackingCoroutine (val context: Context, val eventName:String, val bundle: Bundle?) {



  operator fun invoke (){
        // A null bundle makes invoke do nothing, and nothing is reported to Crashlytics.
        if (bundle!=null){
            try {
                FirebaseAnalytics.getInstance(context).a(bundle, eventName)
            } catch (e: Exception) {
                // The user id is set before the exception is recorded so that the report carries
                // it.
                FirebaseCrashlytics.getInstance().setUserId(StaticMethods.GetServerUserId(context))
                FirebaseCrashlytics.getInstance().recordException(e)
                val bundleJson = Gson().toJson(bundle)
                FirebaseCrashlytics.getInstance().log(bundleJson)
            }
        }
    }


}
