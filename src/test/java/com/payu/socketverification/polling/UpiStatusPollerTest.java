/*
 * Drives UpiStatusPoller against a local UpiPushServer that is started before each test and
 * stopped after it. Each test registers payments on the server, builds a poller whose handlers
 * post to the main looper, and starts it with sendRequest. It then advances the Robolectric main
 * looper while the requests complete on other threads. Results reach the results list through the
 * verify callback, and errors reach the errors list through the listener held by the
 * SocketEventHolder singleton. The server records each verify request per payment id, which lets
 * the tests count polls and check the force flag on each one.
 */
package com.payu.socketverification.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.server.UpiPushServer;
import com.payu.socketverification.socket.SocketPaymentResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UpiStatusPollerTest {
    /**
     * Recreated for each test; its url reaches the poller through the static paymentResponse.
     */
    private UpiPushServer server;
    /**
     * Gets one "success body" string for each verify callback.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Gets one "code message" string for each error the listener receives.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = UpiPushServer.start(0);
        // The listener sits in a static singleton, so stop resets it; otherwise later tests would
        // keep this instance's listener.
        SocketEventHolder.SINGLETON.listener = new PayUSocketEventListener() {
            @Override
            public void errorReceived(int code, String message) {
                errors.add(code + " " + message);
            }

            @Override
            public void transactionCancelled() {
            }
        };
    }

    @After
    public void stop() {
        server.stop();
        SocketEventHolder.SINGLETON.listener = null;
    }

    /** Set up the way the socket-verification flow does it; the poll interval is 2 s. */
    private UpiStatusPoller poller(String payuId, Activity activity) {
        UpiStatusPoller poller = new UpiStatusPoller();
        // Both handlers use the main looper, so a scheduled poll runs only when the test idles
        // that looper.
        poller.verifyHandler = poller.finishHandler = new Handler(Looper.getMainLooper());
        poller.responseListener = poller;
        poller.verifyCallback = (success, body) -> results.add(success + " " + body);
        poller.activity = activity;
        poller.merchantKey = "mKey";
        poller.transactionId = "txn7";
        // paymentResponse is static, so each call replaces the one set for the previous poller.
        UpiStatusPoller.paymentResponse = new SocketPaymentResponse(payuId, server.url(), "2");
        return poller;
    }

    /** Runs the main looper, one simulated second at a time, while the requests run for real. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Ten seconds of wall time bound the wait; each round sleeps 20 ms so background requests
        // can finish, then advances the looper one simulated second so that due polls run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of 30 ms sleep and two simulated seconds, about 20 simulated seconds in all,
        // let any extra poll or callback happen before the assertions.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void pollsPaymentToItsResult() throws Exception {
        // With a count of 2 the test expects three verify requests and exactly one result, so
        // polling continues until the result arrives and then stops.
        server.addPayment("P1", 2, "{\"status\":\"success\"}");
        UpiStatusPoller poller = poller("P1", null);
        poller.sendRequest("VERIFY");
        runUntil(() -> !results.isEmpty());
        settle();
        assertEquals(Arrays.asList("true {\"status\":\"success\"}"), results);
        assertEquals(3, server.verifies("P1").size());
        // Stopping nulls verifyHandler; clearCallbacks then nulls verifyRunnable as well.
        assertNull(poller.verifyHandler);
        poller.clearCallbacks();
        assertNull(poller.verifyRunnable);
    }

    @Test
    public void forceIsSentOnEveryLimitthVerify() throws Exception {
        server.addPayment("P2", 6, "ok");
        UpiStatusPoller poller = poller("P2", null);
        // With a limit of 3 every third verify carries the force flag: the seven recorded requests
        // run false, false, true, twice over, and then false, so the count starts again after each
        // forced request.
        poller.forceCountLimit = 3;
        poller.sendRequest("VERIFY");
        runUntil(() -> !results.isEmpty());
        assertEquals(Arrays.asList(false, false, true, false, false, true, false), server.verifies("P2"));
    }

    @Test
    public void malformedResponseReportsErrorAndStops() throws Exception {
        // No payment is registered under UNKNOWN; the test expects a single 1003 error, no result
        // and a cleared verifyHandler.
        UpiStatusPoller poller = poller("UNKNOWN", null);
        poller.sendRequest("VERIFY");
        runUntil(() -> !errors.isEmpty());
        settle();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("1003 "));
        assertNull(poller.verifyHandler);
        assertTrue(results.isEmpty());
    }

    @Test
    public void finishLogsEventEndsPollingAndClosesActivity() throws Exception {
        server.addPayment("P3", 5, "late");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        UpiStatusPoller poller = poller("P3", activity);
        // The logged event is a JSON string whose fields carry the merchant key, transaction id
        // and package name set up in poller.
        poller.analytics = new PayUAnalytics() {
            @Override
            public void log(String event) {
                events.add(event);
            }
        };
        // FINISH makes no verify request and delivers no result; the server marks P3 finished and
        // the activity finishes.
        poller.sendRequest("FINISH");
        runUntil(activity::isFinishing);
        settle();
        assertTrue(server.isFinished("P3"));
        assertTrue(server.verifies("P3").isEmpty());
        assertTrue(results.isEmpty());
        JSONObject event = new JSONObject(events.get(0));
        assertEquals("finish_using_http", event.getString("event_value"));
        assertEquals("upi_socket", event.getString("event_key"));
        assertEquals("mKey", event.getString("merchant_key"));
        assertEquals("txn7", event.getString("txnid"));
        assertEquals(activity.getPackageName(), event.getString("package_name"));
    }
}
