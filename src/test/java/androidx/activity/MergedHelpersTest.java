/*
 * Checks static helpers in this package and the dispatcher kind that ends in
 * StringBuilderHelpers.assertNullTarget. A direct call with null returns, while a non-null String
 * fails with ClassCastException, both directly and through MoreTaskDispatcher kind 5. The second
 * test pins integer arithmetic, the handling of null in concatenation, a map put followed by a
 * resource lookup, and the first element of the two service iterators.
 */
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

/**
 * The R8-merged helpers StringBuilderHelpers and StringHelpers, and the task kind that ends in
 * StringBuilderHelpers.assertNullTarget.
 */
@RunWith(RobolectricTestRunner.class)
public class MergedHelpersTest {
    @Test
    public void nullChecks() {
        StringBuilderHelpers.assertNullTarget(null);
        assertThrows(ClassCastException.class, () -> StringBuilderHelpers.assertNullTarget("value"));
        // Task kind 5 ends in StringBuilderHelpers.assertNullTarget and never returns.
        assertThrows(ClassCastException.class, () -> new MoreTaskDispatcher("value", 5).run());
        // Called directly, assertNullTarget returns on null, but the same null passed through kind
        // 5 throws NullPointerException instead.
        assertThrows(NullPointerException.class, () -> new MoreTaskDispatcher(null, 5).run());
    }

    @Test
    public void stringHelpers() {
        // Integer division gives 7 / 2 = 3, twice that is 6, and plus 1 gives the asserted 7.
        assertEquals(7, StringHelpers.twiceQuotientPlus(7, 2, 1));
        assertThrows(ArithmeticException.class, () -> StringHelpers.twiceQuotientPlus(7, 0, 1));
        assertThrows(NullPointerException.class, () -> StringHelpers.concatTwo(null, "x"));
        // Unlike concatTwo, this call does not throw on null: each null argument is written as the
        // text "null".
        assertEquals("nullxnull", StringHelpers.concatThree(null, "x", null));

        HashMap<String, String> map = new HashMap<>();
        Context context = RuntimeEnvironment.getApplication();
        // Resource id 0 never names an Android resource, so the lookup throws; the put that comes
        // before it must still have landed, which the next line checks.
        assertThrows(Resources.NotFoundException.class, () -> StringHelpers.putAndGetString(map, "key", "value", context, 0));
        assertEquals("value", map.get("key"));

        // Only the first element of each iterator is checked, so each iterator must yield at least
        // one entry.
        assertTrue(StringHelpers.exceptionPreHandlers().next() instanceof CoroutineExceptionHandler);
        assertTrue(StringHelpers.mainDispatcherFactories().next() instanceof MainDispatcherFactory);
    }
}
