/*
 * Wires each screen's dependencies from the application into the activity this component was built
 * for. The splash callback posts a delayed task on the main looper. Five callbacks copy the
 * application's one FirebaseTracker onto a screen, so all those screens share it. The language
 * callback gives its screen a new LocaleManager.
 */
package com.alvorio.dailyhoroscope

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductCartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductCartCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetailsCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.ShippingDetailsActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ShippingDetailsCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashCallback
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersCallback
import com.alvorio.dailyhoroscope.service.LocaleManager

/**
 * The component of one screen (what Hilt generates for an activity): built once per activity by
 * [MyApplication.createComponent], it injects that activity through the callback its injection
 * listener calls.
 */
class ScreenComponent(val application: MyApplication, val activity: Activity) :
    SplashCallback, ProductCartCallback, ProductDetailsCallback, RewardPointCallback,
    ShippingDetailsCallback, YourOrdersCallback, ChangeLanguageCallback {

    /** Schedules the end of the splash delay (androidx.activity.MoreTaskDispatcher kind 14). */
    override fun injectSplashActivity() {
        // The task is posted, not run, so it executes after the delay on the main thread whatever
        // thread calls this, and the queued task keeps the activity referenced until then.
        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.MoreTaskDispatcher(activity, 14), SPLASH_DELAY_MS)
    }

    /**
     * The stored activity is cast, so this throws ClassCastException unless the component was
     * built for a ProductCartActivity; the same holds for the other parameterless callbacks.
     */
    override fun injectProductCartActivity() {
        (activity as ProductCartActivity).tracker = application.tracker
    }

    /**
     * The parameter shadows the activity property, so the tracker goes to the passed screen, not
     * necessarily the one the component was built for.
     */
    override fun injectProductDetails(activity: ProductDetails) {
        activity.tracker = application.tracker
    }

    override fun injectRewardPointActivity() {
        (activity as RewardPointActivity).tracker = application.tracker
    }

    override fun injectShippingDetailsActivity(activity: ShippingDetailsActivity) {
        activity.tracker = application.tracker
    }

    override fun injectYourOrdersActivity() {
        (activity as YourOrdersActivity).tracker = application.tracker
    }

    override fun injectChangeLanguageActivity(activity: ChangeLanguageActivity) {
        // Each call builds a fresh LocaleManager bound to the passed activity.
        activity.localeManager = LocaleManager(activity)
    }

    companion object {
        /** How long the splash screen stays before it routes on. */
        const val SPLASH_DELAY_MS = 1500L
    }
}
