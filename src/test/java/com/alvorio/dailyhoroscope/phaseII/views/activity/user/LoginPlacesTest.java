/*
 * Robolectric tests of the place-of-birth autocomplete on LoginActivity, run against a local HTTP
 * server started before each test. The server's base URL is set in the places.api system property
 * so place requests reach it. After each test the server is stopped and the property cleared. Each
 * test types into placeOfBirthInput and, where results come from worker threads, polls with
 * waitFor. It then checks the dropdown, the progress bar, the no-places snackbar, or the
 * autocomplete overlay started when the server cannot be reached.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.stub.PlacesServer;
import com.alvorio.horoscope.tamil.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Place-of-birth search on the login screen against the places stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPlacesTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; the real one is read back from getAddress for the
        // URL below.
        server = PlacesServer.start(0);
        System.setProperty("places.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later tests from pointing at a stopped server.
        System.clearProperty("places.api");
    }

    private static LoginActivity typeOnLoginScreen(String text) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.userAddBinding.placeOfBirthInput.setText(text);
        return activity;
    }

    /** Filtering and the request run on background threads: poll, running the main looper, for up to 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit, and the loop ends early once done is true; it
        // does not assert, so a timeout shows up as the caller's next assertion failing.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Each round drains the main looper so results posted from worker threads reach the
            // adapter and views.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typedTextShowsMatchingPlacesInDropdown() throws Exception {
        LoginActivity activity = typeOnLoginScreen("Chen");
        waitFor(() -> activity.placesAdapter.getCount() > 0);

        // Four matches for Chen are expected, in the order the server returns them.
        assertEquals(Arrays.asList("Chennai, Tamil Nadu, India", "Chengalpattu, Tamil Nadu, India",
                "Chengam, Tamil Nadu, India", "Chengannur, Kerala, India"), activity.getPlaceNames());
        assertEquals(4, activity.placesAdapter.getCount());
        assertEquals(4, activity.getPlaceList().size());
        assertTrue(activity.userAddBinding.placeOfBirthInput.isPopupShowing());
        assertEquals(View.GONE, activity.userAddBinding.progressBar.getVisibility());
    }

    @Test
    public void tooShortTextSendsNothing() throws Exception {
        LoginActivity activity = typeOnLoginScreen("Ch");
        // With two characters no request is expected, so there is nothing to poll for; a fixed 300
        // ms wait and one looper run give any wrongly sent request time to show.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // A null LiveData value means the view model never published a places result.
        assertNull(activity.getPlacesViewModel().getPlaces().getValue());
        assertEquals(View.GONE, activity.userAddBinding.progressBar.getVisibility());
        assertEquals(0, activity.placesAdapter.getCount());
    }

    @Test
    public void noMatchShowsNoPlacesSnackbar() throws Exception {
        LoginActivity activity = typeOnLoginScreen("Qwerty");
        // The snackbar text view exists only once the snackbar is shown, so its presence is the
        // wait condition.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.text_no_places), message.getText().toString());
        // The message view must allow five lines.
        assertEquals(5, message.getMaxLines());
        assertEquals(0, activity.placesAdapter.getCount());
    }

    @Test
    public void unreachableServiceOpensAutocompleteOverlay() throws Exception {
        // Stopping the server before typing makes the request fail, and that failure must start
        // the Places AutocompleteActivity for result.
        server.stop(0);
        LoginActivity activity = typeOnLoginScreen("Chen");
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in place, so getNextStartedActivityForResult below can still take
        // it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(11, overlay.requestCode);
        assertEquals("com.google.android.libraries.places.widget.AutocompleteActivity",
                overlay.intent.getComponent().getClassName());
        assertEquals("OVERLAY", overlay.intent.getStringExtra("mode"));
    }
}
