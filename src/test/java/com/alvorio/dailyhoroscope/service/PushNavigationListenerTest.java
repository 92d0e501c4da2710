/*
 * Robolectric tests of where a notification click leads once the push SDK reports it. click packs
 * alternating key and value strings into a Bundle and passes it to
 * MoEPushHelper.onNotificationClick with a plain Activity. It returns the next intent that
 * activity started, or null. setUp saves a signed-up profile first, so routing sees a complete
 * user unless a test clears the server user id. The tests cover category routing, which source
 * divId is taken from, link text, the cart switch read from remote config, and the incomplete-user
 * and malformed-payload cases.
 */
package com.alvorio.dailyhoroscope.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductCartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A notification click, delivered by the push SDK stand-in, opens the screen its payload names. */
@RunWith(RobolectricTestRunner.class)
public class PushNavigationListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Saved before every test because the screen chosen depends on a complete profile; the
        // last test clears the server id to reach the other branch.
        saveCompleteProfile(app);
    }

    /** The saved profile of a user who has completed sign-up (state the app's other part makes). */
    public static void saveCompleteProfile(Context app) {
        // Public and static so SplashActivityTest can save the same profile. The user goes in as
        // Gson JSON under DEFAULT_USER with a non-empty SERVER_USER_ID beside it, and clearing
        // that id alone makes the user count as incomplete, as the last test shows.
        UserDetails user = new UserDetails();
        user.userId = 7;
        user.name = "Anu";
        user.dateOfBirth = "01/02/1990";
        user.timeOfBirth = "10:30";
        user.placeOfBirth = "Chennai";
        SharedPreferenceMethods.setToSharedPreference(app, StaticMethods.DEFAULT_USER, new Gson().toJson(user));
        SharedPreferenceMethods.setToSharedPreference(app, StaticMethods.SERVER_USER_ID, "srv-7");
    }

    private Intent click(String... keyValues) {
        Bundle payload = new Bundle();
        // Arguments are read in key, value pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            payload.putString(keyValues[i], keyValues[i + 1]);
        }
        MoEPushHelper.getInstance().onNotificationClick(activity, payload);
        // Returns null when the click started nothing, which the malformed-payload check relies
        // on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void clickOpensTheScreenOfItsCategory() {
        // position becomes the list_position extra, PredictionName is saved as campaign_name with
        // a Push- prefix, and gcm_coupon_code is saved as notification_coupon.
        Intent next = click("category_id", "2", "position", "3", "PredictionName", "Weekly", "gcm_coupon_code", "C5");
        assertEquals(YourOrdersActivity.class.getName(), screen(next));
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("3", next.getStringExtra("list_position"));
        assertEquals("Push-Weekly", SharedPreferenceMethods.getFromSharedPreference(app, "campaign_name"));
        assertEquals("C5", SharedPreferenceMethods.getFromSharedPreference(app, "notification_coupon"));
    }

    @Test
    public void divIdComesFromTheFirstSourceThatHasIt() {
        // A divId key in the payload wins over the one in the moe_webUrl query: D1, not W9. A
        // free-horoscope link opens LauncherActivity with category 17.
        Intent next = click("divId", "D1", "moe_webUrl", "https://site.example/free-horoscope?divId=W9");
        assertEquals(LauncherActivity.class.getName(), screen(next));
        assertEquals("17", next.getStringExtra("category_id"));
        assertEquals("D1", next.getStringExtra("deepLinkData"));

        // The literal string null counts as no divId, so it is taken from the navigationUrl inside
        // the moe_navAction JSON (N4), and that URL's findastroUrl parameter becomes deepLinkUrl.
        next = click("divId", "null", "moe_navAction",
                "{\"navigationUrl\":\"https://site.example/free-horoscope?divId=N4&findastroUrl=https://fa.example/x\"}");
        assertEquals("N4", next.getStringExtra("deepLinkData"));
        assertEquals("https://fa.example/x", next.getStringExtra("deepLinkUrl"));

        // With no divId anywhere the free-horoscope link still opens category 17.
        next = click("moe_navAction", "{\"keyValuePair\":[],\"navigationUrl\":\"https://site.example/free-horoscope\"}");
        assertEquals(LauncherActivity.class.getName(), screen(next));
        assertEquals("17", next.getStringExtra("category_id"));
    }

    @Test
    public void linkTextAndCartSwitchPickTheScreen() {
        // Each link path maps to a list position on category 0: free-marriage 7, career-horoscope
        // 2, sani-peyarchi 4.
        String[][] links = {{"free-marriage", "7"}, {"career-horoscope", "2"}, {"sani-peyarchi", "4"}};
        for (String[] link : links) {
            Intent next = click("moe_webUrl", "https://site.example/" + link[0]);
            assertEquals(LauncherActivity.class.getName(), screen(next));
            assertEquals("0", next.getStringExtra("category_id"));
            assertEquals(link[1], next.getStringExtra("list_position"));
        }
        assertEquals(ProductCartActivity.class.getName(), screen(click("category_id", "24")));
        // With TAM_payment_info set to 2 category 25 must open CartActivity; the defaults are
        // emptied afterwards so later tests do not see the value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("TAM_payment_info", "2"));
        assertEquals(CartActivity.class.getName(), screen(click("category_id", "25")));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void incompleteUserAddsAProfileAndBadPayloadOpensNothing() {
        // An empty server user id makes the user incomplete, so the click opens UserAddActivity
        // with category_id and deepLinkAction carried over.
        SharedPreferenceMethods.setToSharedPreference(app, StaticMethods.SERVER_USER_ID, "");
        Intent next = click("category_id", "9", "deepLinkAction", "A", "deepLinkData", "{\"coupon\":\"K1\"}");
        assertEquals(UserAddActivity.class.getName(), screen(next));
        assertEquals("9", next.getStringExtra("category_id"));
        assertEquals("A", next.getStringExtra("deepLinkAction"));
        // The coupon inside the deepLinkData JSON is saved even on this path.
        assertEquals("K1", SharedPreferenceMethods.getFromSharedPreference(app, "notification_coupon"));

        // A moe_navAction that is not JSON starts no activity at all.
        assertNull(click("moe_navAction", "not json"));
    }
}
