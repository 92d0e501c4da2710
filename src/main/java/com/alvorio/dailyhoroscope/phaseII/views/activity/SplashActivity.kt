/*
 * Launch screen that shows an animated title, starts splash and purchase loading in
 * SplashViewModel, then decides which screen to open next. onStart reads a routing key, deep-link
 * action and deep-link data, from intent extras or from the launch URI, into mutable fields. It
 * then marks the activity ready and calls proceedIfReady. handleLaunchRoute picks the target from
 * those fields, the first-launch flag and whether a valid default user exists, forwards the same
 * three values as extras and finishes the splash. The locale manager created in attachBaseContext
 * is reapplied on configuration changes.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivitySplashBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.service.LocaleManager
import com.alvorio.dailyhoroscope.view.WebViewActivity
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList
import com.alvorio.horoscope.tamil.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

@AndroidEntryPoint
class SplashActivity : HiltSplashBase() {
    /**
     * Created in attachBaseContext before any other lifecycle callback, so onConfigurationChanged
     * can dereference it with !!; cleared in onDestroy.
     */
    var localeManager: LocaleManager? = null
    var binding: ActivitySplashBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, so each API branch calls super
        // itself. The condition returning false lets the system splash go as soon as the first
        // frame is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            super.onCreate(savedInstanceState)
            splashScreen.setKeepOnScreenCondition { false }
        } else {
            super.onCreate(savedInstanceState)
        }
        // Portrait is locked on every API level except 26 exactly.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Inflated with no parent and bound afterwards, so the same view instance is passed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        binding = ActivitySplashBinding.bind(view)
        setContentView(view)

        viewModel.loadSplashData()

        // handleLaunchRoute later reads isUpdatePurchase to decide whether to send the purchase
        // event; checkPurchaseUpdate runs only while that flag is still false.
        if (!viewModel.isUpdatePurchase) {
            viewModel.checkPurchaseUpdate()
        }
        binding!!.tvVersion.text = "V 2.0.4.6-Tam"
        binding!!.appTitle.setTextColor(ContextCompat.getColor(this, R.color.white))

        val animation = AnimationUtils.loadAnimation(this, R.anim.fadein)

        binding?.appTitle?.startAnimation(animation)
        // The same fade-in runs immediately and is restarted once 500 ms later on the main looper,
        // so the title fades in twice.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding?.appTitle?.startAnimation(animation)
            },
            500)
    }

    /**
     * The delegate is created with the activity but resolves the view model only on first access,
     * which is in onCreate after super.onCreate.
     */
    val viewModel: SplashViewModel by viewModels()
    /**
     * Routing key compared against string codes in handleLaunchRoute; the default "100" matches
     * none of them, so without a deep link the fallback branch runs.
     */
    var navigateFrom: String = "100"
    /**
     * Forwarded as list_position only in the fallback branch that opens LauncherActivity with
     * navigateFrom set to Home.
     */
    var listPosition: String? = "0"
    /**
     * Both deep-link fields default to empty strings and are forwarded unchanged unless onStart
     * overwrites them; Bundle.getString can set them to null.
     */
    var deepLinkData: String? = ""
    var deepLinkAction: String? = ""
    /**
     * Set by onStart; routing needs both this and isDelayOver to be true.
     */
    var isReady: Boolean = false
    /**
     * A plain JVM field with no accessors. If it turns true after onStart ran, proceedIfReady has
     * to be called again for routing to start.
     */
    @JvmField var isDelayOver: Boolean = false

    /** Routes once onStart has read the launch extras and the splash delay is over. */
    fun proceedIfReady() {
        // Neither flag is reset, so a later onStart calls handleLaunchRoute again.
        if (isReady && isDelayOver) handleLaunchRoute()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context throws here, before the superclass is attached.
        localeManager = LocaleManager(newBase!!)
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the stored locale after every configuration change reaches the activity.
        localeManager!!.setLocale(this)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Everything in the override is replaced by the base context's current configuration
            // except uiMode, which is saved first and restored so the override's night-mode bits
            // survive.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }
    override fun onStart() {
        super.onStart()

        try {
            // Remote config failures are swallowed so they never stop routing.
            viewModel.getAppRemoteConfigData()
        } catch (e: java.lang.Exception) {
        }
        try {
            // Extras take priority when they hold a category_id key. A null category_id keeps
            // every default but still marks the activity ready.
            if (intent.extras != null && intent.extras!!.containsKey("category_id")) {
                val categoryId = intent.extras!!.getString("category_id")
                if (categoryId != null) {
                    try {
                        navigateFrom = categoryId

                        // position, deepLinkAction and deepLinkData are each read only when their
                        // key is present, so missing keys keep the field defaults.
                        if (intent.extras!!.containsKey("position")) {
                            listPosition = intent.extras!!.getString("position")
                        }

                        if (intent.extras!!.containsKey("deepLinkAction")) {
                            deepLinkAction = intent.extras!!.getString("deepLinkAction")
                        }
                        if (intent.extras!!.containsKey("deepLinkData")) {
                            deepLinkData = intent.extras!!.getString("deepLinkData")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else
            {
                var data: Uri? = intent.data

                // Without a category_id extra, the launch URI is used, but only when it has a
                // deepLinkAction parameter and a non-null category_id. For example,
                // ?category_id=31&deepLinkAction=12 sets navigateFrom to "31" and deepLinkAction
                // to "12", which later opens SubscriptionList with the one-year sku.
                if(intent.data != null && intent.data!!.queryParameterNames.contains("deepLinkAction") && intent.data!!.getQueryParameter("category_id") != null) {
                    val categoryId = data!!.getQueryParameter("category_id")

                    if (categoryId != null) {
                        try {
                            navigateFrom = categoryId

                            // A missing or empty parameter keeps the previous value, so an empty
                            // deepLinkAction leaves the default empty string.
                            if (data.queryParameterNames.contains("deepLinkAction") && data.getQueryParameter("deepLinkAction") != null && !data.getQueryParameter(
                                    "deepLinkAction"
                                )!!.isEmpty()
                            ) {
                                deepLinkAction = data.getQueryParameter("deepLinkAction")!!
                            }
                            if (data.queryParameterNames.contains("deepLinkData") && data.getQueryParameter("deepLinkData") != null && !data.getQueryParameter("deepLinkData")!!.isEmpty()) {
                                deepLinkData = data.getQueryParameter("deepLinkData")!!
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Reached even when nothing was parsed, so routing still runs with defaults. An
            // exception escaping the branches above skips this, and the activity never routes.
            isReady = true
            proceedIfReady()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses and starts the next screen, then finishes this activity. It reads only the fields
     * set in onStart plus the current intent, which onNewIntent keeps up to date.
     */
    fun handleLaunchRoute() {
        val data: Uri? = intent.data
        // "30" with a URI opens that URI in WebViewActivity and skips every user check. Without a
        // URI, "30" is reset to the default so it falls through to the fallback branch.
        if (navigateFrom == "30" && data != null) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("URL", data.toString())
            startActivity(intent)
            finish()
        } else {
            if (navigateFrom == "30" && data == null) {
                navigateFrom = "100"
            }
            val user = StaticMethods.getDefaultUser(this)

            // On first launch the routing key is replaced by "0" before forwarding, while
            // deepLinkAction and deepLinkData still go to ChangeLanguageActivity.
            if (SharedPreferenceMethods.isFirstTimeLaunch(this, "isFirstAppLaunch")) {
                navigateFrom = "0"
                val changeLanguageActivity = Intent(this, ChangeLanguageActivity::class.java)
                changeLanguageActivity.putExtra("from", "start")
                changeLanguageActivity.putExtra("category_id", navigateFrom)
                changeLanguageActivity.putExtra("deepLinkAction", deepLinkAction)
                changeLanguageActivity.putExtra("deepLinkData", deepLinkData)
                startActivity(changeLanguageActivity)
            } else {
                val userId = StaticMethods.GetServerUserId(this)
                var productSku = ""
                // A user counts as set up only if the server id is non-empty, a default user
                // exists with a nonzero id, and its profile passes isProfileValid; otherwise the
                // profile-creation path at the end runs.
                if (userId != "" && user != null && user.userId != 0L && StaticMethods.isProfileValid(user)) {
                    // The purchase event is sent only when the view model reports an updated
                    // purchase and no purchase_updated_date has been stored yet.
                    if (viewModel.isUpdatePurchase && SharedPreferenceMethods.getFromSharedPreference(
                            this, "purchase_updated_date") == "") {
                        viewModel.sendPurchaseEvent()
                    }

                    // Each case yields an Intent that later gets the same three routing extras.
                    // Codes not listed fall to the else branch, which inspects the launch URI.
                    val nextActivity = when (navigateFrom) {
                        "8" -> Intent(this, ChangeLanguageActivity::class.java) // For Change Language screen
                        "15" -> Intent(this, DownloadSampleActivity::class.java) // For Download Sample Reports screen
                        "2" -> {
                            var showOrderReports = "1"
                            try {
                                showOrderReports =
                                    FirebaseRemoteConfig.getInstance().getString("TAM_your_orders_info")
                            } catch (e: java.lang.Exception) {
                            }
                            if (showOrderReports == "")
                                Intent(this, YourOrdersActivity::class.java)
                            else
                                Intent(this, YourOrdersActivity::class.java)
                        } // For Your Orders screen
                        "14" -> {
                            // "14" treats deepLinkData as JSON. A coupon is saved to preferences
                            // first, isCombo true opens ComboProductDetails, and anything else
                            // opens ProductDetails. Invalid JSON, or isCombo true without a sku,
                            // falls back to LauncherActivity, since getString throws. In that case
                            // a coupon read before the failure stays saved.
                            if (deepLinkData != null) {
                                try {
                                    val json = JSONObject(deepLinkData)
                                    if (json.has("coupon"))
                                        SharedPreferenceMethods.setToSharedPreference(
                                            this,
                                            "deepLinkCoupon",
                                            json.getString("coupon")
                                        )
                                    if (json.has("isCombo") && json.getBoolean("isCombo")) {
                                        val productList = Intent(this, ComboProductDetails::class.java)
                                        productList.putExtra("source", "free_report_buy")
                                        productList.putExtra(
                                            "screen_name", json.getString("sku"))
                                        productList.putExtra("sku", json.getString("sku"))
                                        productList
                                    } else {
                                        try {
                                            if (json.has("sku"))
                                                // A missing sku leaves productSku empty, so
                                                // {"isCombo":false} opens ProductDetails with an
                                                // empty sku and screen_name.
                                                productSku = json.getString("sku")
                                        } catch (ex: java.lang.Exception) {
                                        }
                                        val productList = Intent(this, ProductDetails::class.java)
                                        productList.putExtra("source", "free_report_buy")
                                        productList.putExtra(
                                            "sku", productSku
                                        )
                                        productList.putExtra(
                                            "screen_name", productSku
                                        )
                                        productList
                                    }
                                } catch (e: java.lang.Exception) {
                                    Intent(
                                        this, LauncherActivity::class.java
                                    ) // For not navigate from deep linking accordingly
                                }
                            } else {
                                Intent(
                                    this, LauncherActivity::class.java
                                )  // For not navigate from deep linking accordingly
                            }
                        }
                        "9" -> Intent(this, UserListAll::class.java) // For User List screen
                        "31" -> {
                            // "6" maps to the six-month sku and "12" to the one-year sku. Any
                            // other value, including an empty one, gives the monthly sku.
                            val sku = if (deepLinkAction == "6") {
                                "dailypredictions_6month"
                            } else if (deepLinkAction == "12") {
                                "dailypredictions_1year"
                            } else
                                "dailypredictions_1month"
                            val intent = Intent(this, SubscriptionList::class.java)
                            intent.putExtra("sku", sku)
                            intent
                        }
                        "11" -> Intent(this, StartConsultation::class.java) // For Start Consultation  screen
                        "10" -> Intent(this, AstrologerDetails::class.java) // For Astrologer Details screen
                        "32" -> Intent(this, RewardPointActivity::class.java) // For reward points screen
                        else -> {
                            // WhatsApp links are matched by substring in this order, so a link
                            // containing both horoscopes and show_reward takes the horoscopes
                            // case. A link matching none keeps navigateFrom and tracks an empty
                            // campaign name.
                            if (data != null && data.queryParameterNames.contains("utm_source") && data.getQueryParameter(
                                    "utm_source"
                                ) == "whatsapp") {
                                val link = data.toString()
                                var campaignName = ""

                                if (link.contains("horoscopes")) {
                                    navigateFrom = "0"
                                    campaignName = "REPORTS"
                                } else if (link.contains("redeem_reward")) {
                                    navigateFrom = "0"
                                    campaignName = "Redeem reward points"
                                } else if (link.contains("show_reward")) {
                                    navigateFrom = "32"
                                    campaignName = "Show reward points"
                                } else if (link.contains("astrology-consultancy")) {
                                    navigateFrom = "7"
                                    campaignName = "CONSULTANCY"
                                }
                                // Every URI-driven case here opens LauncherActivity and relies on
                                // the rewritten navigateFrom, which is forwarded as category_id
                                // below.
                                val launcher = Intent(this, LauncherActivity::class.java)
                                SharedPreferenceMethods.setToSharedPreference(
                                    this,
                                    "campaign_name",
                                    "Whatsapp"
                                )
                                MoEngageEventTracker.trackDeeplinkEvent(
                                    this, "Whatsapp", campaignName
                                )
                                launcher
                            } else if (data != null && data.toString().contains("horoscopes")) {
                                navigateFrom = "0"
                                val launcher = Intent(this, LauncherActivity::class.java)
                                SharedPreferenceMethods.setToSharedPreference(
                                    this, "campaign_name", "Whatsapp"
                                )
                                MoEngageEventTracker.trackDeeplinkEvent(
                                    this, "Whatsapp", "REPORTS"
                                )

                                launcher
                            } else if (data != null && data.toString().contains("astrology-consultancy")) {
                                navigateFrom = "7"
                                val launcher = Intent(this, LauncherActivity::class.java)
                                SharedPreferenceMethods.setToSharedPreference(
                                    this, "campaign_name", "Whatsapp"
                                )
                                MoEngageEventTracker.trackDeeplinkEvent(
                                    this, "Whatsapp", "CONSULTANCY"
                                )

                                launcher
                            } else if (data != null && data.toString().contains("redeem_reward")) {
                                navigateFrom = "0"
                                val launcher = Intent(this, LauncherActivity::class.java)
                                SharedPreferenceMethods.setToSharedPreference(
                                    this, "campaign_name", "Whatsapp"
                                )
                                MoEngageEventTracker.trackDeeplinkEvent(
                                    this, "Whatsapp", "Redeem reward points"
                                )

                                launcher
                            } else if (data != null && data.queryParameterNames.contains("category_id") && data.getQueryParameter(
                                    "category_id"
                                ) == "32") {
                                navigateFrom = "32"
                                val launcher = Intent(this, LauncherActivity::class.java)
                                SharedPreferenceMethods.setToSharedPreference(
                                    this, "campaign_name", "Whatsapp"
                                )
                                MoEngageEventTracker.trackDeeplinkEvent(
                                    this, "Whatsapp", "Show reward points"
                                )
                                launcher
                            } else if (data != null && !data.queryParameterNames.contains("category_id")) {
                                val intent = Intent(this, WebViewActivity::class.java)
                                intent.putExtra("URL", data.toString())
                                intent
                            } else {
                                // No URI match: LauncherActivity opens on Home with the list
                                // position from the extras.
                                val intent = Intent(this, LauncherActivity::class.java)
                                intent.putExtra("list_position", listPosition)
                                intent.putExtra("navigateFrom", "Home")
                                intent
                            }
                        }
                    }
                    // Added to every branch's intent, including WebViewActivity, so the target
                    // receives the possibly rewritten navigateFrom.
                    nextActivity.putExtra("category_id", navigateFrom)
                    nextActivity.putExtra("deepLinkAction", deepLinkAction)
                    nextActivity.putExtra("deepLinkData", deepLinkData)
                    startActivity(nextActivity)
                } else {
                    val userAddActivity: Intent
                    // Without a valid user, a URI lacking category_id is still opened as a web
                    // page. Otherwise profile creation is started with the routing values
                    // forwarded.
                    if (data != null && !data.queryParameterNames.contains("category_id")) {
                        userAddActivity = Intent(this, WebViewActivity::class.java)
                        userAddActivity.putExtra("URL", data.toString())
                    } else {
                        userAddActivity = Intent(this, UserAddActivity::class.java)
                        userAddActivity.putExtra("from", "start")
                        userAddActivity.putExtra("category_id", navigateFrom)
                        userAddActivity.putExtra("deepLinkAction", deepLinkAction)
                        userAddActivity.putExtra("deepLinkData", deepLinkData)
                    }
                    startActivity(userAddActivity)
                }
            }
            // Runs for every path except the "30" web link, which finishes earlier without this
            // transition animation.
            finish()
            overridePendingTransition(
                R.anim.activity_open_translate, R.anim.activity_close_scale
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (localeManager != null)
            localeManager = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes the next onStart and handleLaunchRoute read the new
        // extras and URI instead of the original launch ones.
        setIntent(intent)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
