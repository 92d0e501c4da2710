/*
 * Robolectric test of how SplashActivity routes a launch intent. The route helper builds the
 * splash and advances the main looper by SPLASH_DELAY_MS so the delayed navigation fires. It then
 * checks that the splash finished and returns the intent it started. push builds a MAIN intent
 * with a category_id and optional deepLinkAction and deepLinkData extras, the shape a notification
 * launch has, while ACTION_VIEW intents with https links cover link launches. The single test
 * routes once before a profile is saved, then saves one and walks category, product JSON,
 * subscription plan and web-link cases.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alvorio.dailyhoroscope.ScreenComponent;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.service.PushNavigationListenerTest;
import com.alvorio.dailyhoroscope.view.WebViewActivity;
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails;
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation;
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash routes every kind of later launch once to its screen (the first launch: AppStartTest). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent route(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // idleFor runs only the tasks due within the splash delay; a shorter wait would leave the
        // splash unfinished and fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScreenComponent.SPLASH_DELAY_MS));
        assertTrue(splash.isFinishing());
        // Returns the newest started intent, which every assertOpens call reads its component
        // from.
        return shadowOf(splash).getNextStartedActivity();
    }

    private Intent push(String categoryId, String action, String data) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("category_id", categoryId);
        if (action != null) intent.putExtra("deepLinkAction", action);
        if (data != null) intent.putExtra("deepLinkData", data);
        return intent;
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void routesEachLaunchToItsScreen() {
        // Called for its effect on the stored isFirstAppLaunch flag; the returned value is
        // ignored.
        SharedPreferenceMethods.isFirstTimeLaunch(app, "isFirstAppLaunch");

        // With no profile saved yet, category 8 opens UserAddActivity, and category_id and
        // deepLinkData are copied onto that intent.
        Intent next = route(push("8", "a", "d"));
        assertOpens(UserAddActivity.class, next);
        assertEquals("8", next.getStringExtra("category_id"));
        assertEquals("d", next.getStringExtra("deepLinkData"));

        // From here on a complete profile is saved, so each category opens its own screen.
        PushNavigationListenerTest.saveCompleteProfile(app);

        // Each row pairs a category id with the screen it must open; 8 now opens
        // ChangeLanguageActivity, unlike the profile-less case above.
        Object[][] simple = {{"8", ChangeLanguageActivity.class}, {"15", DownloadSampleActivity.class},
                {"2", YourOrdersActivity.class}, {"9", UserListAll.class}, {"11", StartConsultation.class},
                {"10", AstrologerDetails.class}, {"32", RewardPointActivity.class}};
        for (Object[] c : simple) {
            next = route(push((String) c[0], null, null));
            assertOpens((Class<?>) c[1], next);
            assertEquals(c[0], next.getStringExtra("category_id"));
        }

        // Category 14 reads deepLinkData as JSON: sku is passed on as an extra and coupon is
        // stored in the deepLinkCoupon preference.
        next = route(push("14", null, "{\"sku\":\"LI\",\"coupon\":\"SAVE10\"}"));
        assertOpens(ProductDetails.class, next);
        assertEquals("LI", next.getStringExtra("sku"));
        assertEquals("SAVE10", SharedPreferenceMethods.getFromSharedPreference(app, "deepLinkCoupon"));
        // With isCombo true the same category opens ComboProductDetails, still carrying the sku.
        next = route(push("14", null, "{\"isCombo\":true,\"sku\":\"X\"}"));
        assertOpens(ComboProductDetails.class, next);
        assertEquals("X", next.getStringExtra("sku"));
        // deepLinkData that is not JSON falls back to LauncherActivity.
        assertOpens(LauncherActivity.class, route(push("14", null, "not json")));

        // Category 31 turns the deepLinkAction month count into a subscription sku: 6, 12 and 3
        // give the 6-month, 1-year and 1-month plans.
        String[][] plans = {{"6", "dailypredictions_6month"}, {"12", "dailypredictions_1year"}, {"3", "dailypredictions_1month"}};
        for (String[] plan : plans) {
            next = route(push("31", plan[0], null));
            assertOpens(SubscriptionList.class, next);
            assertEquals(plan[1], next.getStringExtra("sku"));
        }

        // The same routing runs from the query parameters of a VIEW link: category_id 31 with
        // action 6 gives the 6-month sku, and deepLinkData d7 is copied.
        next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/plans?category_id=31&deepLinkAction=6&deepLinkData=d7")));
        assertOpens(SubscriptionList.class, next);
        assertEquals("dailypredictions_6month", next.getStringExtra("sku"));
        assertEquals("d7", next.getStringExtra("deepLinkData"));

        // Category 30 opens the whole link, query included, in WebViewActivity under the URL
        // extra.
        next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/page?category_id=30&deepLinkAction=1")));
        assertOpens(WebViewActivity.class, next);
        assertEquals("https://site.example/page?category_id=30&deepLinkAction=1", next.getStringExtra("URL"));

        // The show_reward path opens LauncherActivity with category 32, and utm_source is saved as
        // campaign_name with its first letter upper-cased: whatsapp becomes Whatsapp.
        next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/show_reward?utm_source=whatsapp")));
        assertOpens(LauncherActivity.class, next);
        assertEquals("32", next.getStringExtra("category_id"));
        assertEquals("Whatsapp", SharedPreferenceMethods.getFromSharedPreference(app, "campaign_name"));

        // A link with no category opens in the web view unchanged.
        next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/blog/post")));
        assertOpens(WebViewActivity.class, next);
        assertEquals("https://site.example/blog/post", next.getStringExtra("URL"));

        // A plain MAIN launch with no extras opens LauncherActivity at list position 0.
        next = route(new Intent(Intent.ACTION_MAIN));
        assertOpens(LauncherActivity.class, next);
        assertEquals("0", next.getStringExtra("list_position"));
    }
}
