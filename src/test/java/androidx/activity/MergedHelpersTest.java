package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** The R8-merged helpers f and q, and the task kind that ends in f.y. */
@RunWith(RobolectricTestRunner.class)
public class MergedHelpersTest {
    @Test
    public void fNullChecks() {
        f.y(null);
        assertThrows(ClassCastException.class, () -> f.y("value"));
        // Task kind 5 ends in f.y and never returns.
        assertThrows(ClassCastException.class, () -> new i("value", 5).run());
        assertThrows(NullPointerException.class, () -> new i(null, 5).run());
    }

    @Test
    public void qHelpers() {
        assertEquals(7, q.a(7, 2, 1));
        assertThrows(ArithmeticException.class, () -> q.a(7, 0, 1));
        assertThrows(NullPointerException.class, () -> q.d(null, "x"));
        assertEquals("nullxnull", q.e(null, "x", null));

        HashMap<String, String> map = new HashMap<>();
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(Resources.NotFoundException.class, () -> q.k(map, "key", "value", context, 0));
        assertEquals("value", map.get("key"));

        assertTrue(q.l().next() instanceof CoroutineExceptionHandler);
        assertTrue(q.t().next() instanceof MainDispatcherFactory);
    }
}
