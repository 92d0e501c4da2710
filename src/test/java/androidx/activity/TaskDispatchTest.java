/*
 * Runs TaskDispatcher and MoreTaskDispatcher with a target object and a numeric kind, then checks
 * the effect of that kind on the target. Each test builds its targets, calls run() directly on the
 * test thread and, where work is posted, idles the main looper before asserting. The kinds covered
 * write a queue to preferences (14), settle a side sheet (12), refresh a live data (9), clear a
 * flag on an in-app state (18) and set up proxy notifications (19).
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The task dispatchers TaskDispatcher and MoreTaskDispatcher on the kinds whose logic is their own. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void queueIsStoredWithATrailingSeparator() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("queue", 0);
        com.google.firebase.messaging.y queue = new com.google.firebase.messaging.y(preferences, "topics", ",");
        queue.d.add("a");
        queue.d.add("b");

        new TaskDispatcher(queue, 14).run();

        // Each element is followed by the separator, the last one included, so two elements give
        // "a,b," and not "a,b".
        assertEquals("a,b,", preferences.getString("topics", null));
    }

    @Test
    public void settlingSideSheetSettlesToTheTaskTarget() throws Exception {
        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        sheet.setState(SideSheetBehavior.STATE_HIDDEN);
        // Reflection is needed because setStateInternal is private; it puts the sheet into
        // STATE_SETTLING, the state that kind 12 acts on.
        Method setStateInternal = SideSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
        setStateInternal.setAccessible(true);
        setStateInternal.invoke(sheet, SideSheetBehavior.STATE_SETTLING);

        // The pair carries the sheet and the state it should settle to.
        new TaskDispatcher(Pair.create(sheet, SideSheetBehavior.STATE_EXPANDED), 12).run();
        assertEquals(SideSheetBehavior.STATE_EXPANDED, sheet.getState());
        // A sheet that is no longer settling is left where it is.
        new TaskDispatcher(Pair.create(sheet, SideSheetBehavior.STATE_HIDDEN), 12).run();
        assertEquals(SideSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void trackingLiveDataComputesOncePerInvalidation() {
        // A one-element array lets the lambda change the count; it is incremented and then
        // returned, so the nth query yields n.
        int[] queries = {0};
        androidx.room.r<Integer> liveData = new androidx.room.r<>(new androidx.room.r.Database(), () -> ++queries[0]);

        // Two runs before the looper is idled must lead to a single query and a single observer,
        // as the asserts below show.
        new MoreTaskDispatcher(liveData, 9).run();
        new MoreTaskDispatcher(liveData, 9).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, queries[0]);
        assertEquals(Integer.valueOf(1), liveData.getValue());
        assertEquals(1, liveData.a.e.observers.size());

        // After f is set to true, another run recomputes, giving 2, while the observer count stays
        // at 1.
        liveData.f.set(true);
        new MoreTaskDispatcher(liveData, 9).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), liveData.getValue());
        assertEquals(1, liveData.a.e.observers.size());
    }

    @Test
    public void inAppFlagStaysOnlyWhileNotSuppressed() {
        com.google.firebase.inappmessaging.internal.n state = new com.google.firebase.inappmessaging.internal.n();
        state.e = true;
        // With only e set, kind 18 keeps e true; once f is also true, the same kind clears e.
        new MoreTaskDispatcher(state, 18).run();
        assertTrue(state.e);

        state.f = true;
        new MoreTaskDispatcher(state, 18).run();
        assertFalse(state.e);
    }

    @Test
    public void proxyNotificationsAreSetUpOnce() {
        // The file name must match the one FirebaseMessaging writes to, or the asserts below read
        // an empty file.
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        com.google.firebase.messaging.FirebaseMessaging messaging = new com.google.firebase.messaging.FirebaseMessaging(context);
        new MoreTaskDispatcher(messaging, 19).run();
        assertTrue(preferences.getBoolean("proxy_notification_initialized", false));
        // Delegation defaults to on when the manifest has no meta-data for it.
        assertTrue(preferences.getBoolean("proxy_notification_enabled", false));

        // Once the setup has run, a second run keeps the stored false instead of writing the
        // default again.
        preferences.edit().putBoolean("proxy_notification_enabled", false).commit();
        new MoreTaskDispatcher(messaging, 19).run();
        assertFalse(preferences.getBoolean("proxy_notification_enabled", true));
    }
}
