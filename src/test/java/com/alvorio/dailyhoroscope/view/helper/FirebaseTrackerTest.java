/*
 * Robolectric tests of FirebaseTracker against the FirebaseAnalytics and FirebaseCrashlytics
 * classes on the test classpath. Those classes expose public lists of each logged event name and
 * parameter bundle and of each crash log and exception. setUp empties the lists, as the
 * getInstance objects outlive a single test. Tracking finishes off the calling thread, so each
 * check first waits with awaitSize. The tests cover how positional labels map to bundle keys, how
 * empty, long and absent labels are handled, and how a non-numeric value is reported to crash
 * logging instead of being logged as an event.
 */
package com.alvorio.dailyhoroscope.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Analytics events carry their labels; failures go to the crash-report stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseTracker tracker = new FirebaseTracker();
    private FirebaseAnalytics analytics;
    private FirebaseCrashlytics crashlytics;

    @Before
    public void setUp() {
        analytics = FirebaseAnalytics.getInstance(app);
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.logs.clear();
        crashlytics.exceptions.clear();
    }

    /** Waits for the IO work: until the list holds n entries (or 5 s). */
    private static void awaitSize(List<?> list, int n) {
        // A 5 s deadline; the loop returns without asserting, and an interrupt also ends the wait,
        // so a timeout surfaces as the caller's next assertion failing.
        long end = System.currentTimeMillis() + 5000;
        while (list.size() < n && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Bundle trackAndGet(String... labels) {
        tracker.track(app, FirebaseTracker.MCA_PURCHASE, labels);
        awaitSize(analytics.eventParams, 1);
        assertEquals(FirebaseTracker.MCA_PURCHASE, analytics.eventNames.get(0));
        // remove(0) empties the list again, so a later awaitSize in the same test waits for a new
        // bundle.
        return analytics.eventParams.remove(0);
    }

    @Test
    public void purchaseWithSixLabels() {
        // Labels fill source, screen, product, label, value and currency in that order; the value
        // 499 is parsed to the double 499.0.
        Bundle bundle = trackAndGet("home", "scr_cart", "LI", "buy", "499", "INR");
        assertEquals("home", bundle.getString("source"));
        assertEquals("scr_cart", bundle.getString("screen"));
        assertEquals("LI", bundle.getString("product"));
        assertEquals("buy", bundle.getString("label"));
        assertEquals(499.0, bundle.getDouble("value"), 0.0);
        assertEquals("INR", bundle.getString("currency"));
    }

    @Test
    public void longEmptyAndMissingLabels() {
        StringBuilder longLabel = new StringBuilder();
        for (int i = 0; i < 150; i++) longLabel.append('x');
        // The empty first label leaves source out, the 150-character label is cut to
        // VALUE_MAX_LENGTH, and with three labels nothing follows product, so the bundle holds
        // only screen and product.
        Bundle bundle = trackAndGet("", longLabel.toString(), "LI");
        assertFalse(bundle.containsKey("source"));
        assertEquals(FirebaseTracker.VALUE_MAX_LENGTH, bundle.getString("screen").length());
        assertEquals("LI", bundle.getString("product"));
        assertEquals(2, bundle.size());

        analytics.eventNames.clear();
        // An empty label array and a null bundle log nothing; only the third call, with a real
        // bundle, produces an event, as the single recorded name confirms.
        tracker.track(app, FirebaseTracker.MCA_PURCHASE, new String[0]);
        tracker.trackEvents(app, FirebaseTracker.MCA_VISIT, null);
        Bundle visit = new Bundle();
        visit.putString("screen", "scr_support");
        tracker.trackEvents(app, FirebaseTracker.MCA_VISIT, visit);
        awaitSize(analytics.eventParams, 1);
        assertEquals(1, analytics.eventNames.size());
        assertEquals(FirebaseTracker.MCA_VISIT, analytics.eventNames.get(0));
        assertEquals("scr_support", analytics.eventParams.get(0).getString("screen"));
    }

    @Test
    public void nonNumericValueIsReportedWithUserAndLabels() {
        SharedPreferenceMethods.setToSharedPreference(app, StaticMethods.SERVER_USER_ID, "srv-7");
        // abc in the value slot is not a number: no event is logged, the server user id is set on
        // crash reporting, and a NumberFormatException is recorded with the labels logged as a
        // JSON array.
        tracker.track(app, FirebaseTracker.MCA_PURCHASE, new String[]{"home", "scr_cart", "LI", "buy", "abc"});
        awaitSize(crashlytics.logs, 1);
        assertTrue(analytics.eventNames.isEmpty());
        assertEquals("srv-7", crashlytics.userId);
        assertTrue(crashlytics.exceptions.get(0) instanceof NumberFormatException);
        assertEquals("[\"home\",\"scr_cart\",\"LI\",\"buy\",\"abc\"]", crashlytics.logs.get(0));

        // With no installReferrerUrl saved the install source is none; once one is saved it is
        // returned unchanged.
        assertEquals("none", tracker.getInstallSource(app));
        SharedPreferenceMethods.setToSharedPreference(app, "installReferrerUrl", "utm_source=google");
        assertEquals("utm_source=google", tracker.getInstallSource(app));
    }
}
