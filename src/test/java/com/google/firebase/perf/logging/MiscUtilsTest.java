/*
 * Checks the MiscUtils helpers under Robolectric. It covers overflow-checked arithmetic and floor
 * division, range coercion and Kotlin progression builders, and parsing a remote-config JSON into
 * a defaults-filled object that is then validated. It also covers encoding and decoding push
 * messages under a key string held in h.b(context).b.d. Each test calls the static helpers
 * directly and compares the results with fixed values. The push test changes that shared key field
 * between calls, so its assertions depend on the order in which the field is set.
 */
package com.google.firebase.perf.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.moengage.core.internal.model.e;
import com.xiaomi.mipush.sdk.h;
import com.xiaomi.mipush.sdk.o;
import com.xiaomi.push.b3;
import com.xiaomi.push.c3;
import com.xiaomi.push.k2;
import com.xiaomi.push.o2;
import com.xiaomi.push.v2;
import com.xiaomi.push.x1;

import java.util.Collections;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {

    @Test
    public void checkedArithmeticThrowsOnOverflowOnly() {
        assertEquals(5L, MiscUtils.checkedAddLong(2L, 3L));
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedAddLong(Long.MAX_VALUE, 1L));
        // Reaching exactly Long.MIN_VALUE is not overflow: MIN_VALUE + 1 plus -1 lands on the
        // boundary, so a value is expected instead of an exception.
        assertEquals(Long.MIN_VALUE, MiscUtils.checkedAddLong(Long.MIN_VALUE + 1, -1L));
        assertEquals(-1L, MiscUtils.checkedSubtractLong(2L, 3L));
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedSubtractLong(Long.MIN_VALUE, 1L));
        assertEquals(7, MiscUtils.checkedAddInt(3, 4));
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedAddInt(Integer.MAX_VALUE, 1));
        assertEquals(-12L, MiscUtils.checkedMultiplyLong(4L, -3L));
        // A zero factor never overflows, even when the other factor is MAX_VALUE.
        assertEquals(0L, MiscUtils.checkedMultiplyLong(0L, Long.MAX_VALUE));
        // MIN_VALUE times -1 would be 2^63, one past MAX_VALUE, so it must throw.
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedMultiplyLong(Long.MIN_VALUE, -1L));
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedMultiplyLong(Long.MAX_VALUE, 2L));
        // For the int-by-long variant, -1 times MAX_VALUE fits in a long, but -1 times MIN_VALUE
        // on the next line does not.
        assertEquals(-Long.MAX_VALUE, MiscUtils.checkedMultiplyByInt(-1, Long.MAX_VALUE));
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedMultiplyByInt(-1, Long.MIN_VALUE));
        // 3 times (MAX_VALUE / 2) is about 1.5 times MAX_VALUE, so it overflows.
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedMultiplyByInt(3, Long.MAX_VALUE / 2));
        assertEquals(Integer.MIN_VALUE, MiscUtils.toIntChecked(Integer.MIN_VALUE));
        // Integer.MAX_VALUE + 1L is 2147483648, one past the int range, while MIN_VALUE itself
        // converts unchanged.
        assertThrows(ArithmeticException.class, () -> MiscUtils.toIntChecked(Integer.MAX_VALUE + 1L));
        // Floor division rounds toward negative infinity: -7 / 2 is -3.5, which floors to -4 where
        // Java's / would give -3; for positive operands both agree (7 / 2 is 3).
        assertEquals(-4L, MiscUtils.floorDivLong(-7L, 2L));
        assertEquals(3L, MiscUtils.floorDivLong(7L, 2L));
        // Only the less-than and equal cases are asserted, with the exact values -1 and 0.
        assertEquals(-1, MiscUtils.compareLongs(1L, 2L));
        assertEquals(0, MiscUtils.compareLongs(2L, 2L));
    }

    @Test
    public void rangesCoercionAndClamping() {
        // An outside value is moved to the nearer bound: 12 above 10 gives 10, and -3 below 0
        // gives 0.
        assertEquals(10L, MiscUtils.coerceInLong(12L, 0L, 10L));
        assertEquals(0, MiscUtils.coerceInInt(-3, 0, 10));
        // A minimum above the maximum (5 over 4) is an empty range, which both coerce helpers
        // reject.
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.coerceInInt(1, 5, 4));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.coerceInLong(1L, 5L, 4L));
        // clamp has no empty-range check: the minimum wins
        assertEquals(5, MiscUtils.clampInt(1, 5, 4));

        // The end is excluded, so 1 until 5 runs from 1 to 4.
        IntRange until = MiscUtils.intRangeUntil(1, 5);
        assertEquals(1, until.getFirst());
        assertEquals(4, until.getLast());
        // Nothing lies below Integer.MIN_VALUE, so the range must come out empty.
        assertTrue(MiscUtils.intRangeUntil(0, Integer.MIN_VALUE).isEmpty());

        // Reversing swaps first and last and turns the step to -1.
        IntProgression reversed = MiscUtils.reverseIntRange(until);
        assertEquals(4, reversed.getFirst());
        assertEquals(1, reversed.getLast());
        assertEquals(-1, reversed.getStep());

        // Stepping 1..9 by 3 visits 1, 4 and 7; the last element is 7, because 9 is not reached
        // from 1 in steps of 3.
        IntProgression stepped = MiscUtils.intRangeWithStep(new IntRange(1, 9), 3);
        assertEquals(7, stepped.getLast());
        assertEquals(3, stepped.getStep());
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.intRangeWithStep(until, 0));
    }

    @Test
    public void parseRemoteConfigFillsDefaultsAndStatesAreChecked() throws Exception {
        e config = MiscUtils.parseRemoteConfig(new JSONObject());
        assertEquals("allowed", config.a);
        assertEquals("blocked", config.d);
        assertEquals("blocked", config.h);
        assertEquals("allowed", config.g);
        assertEquals(1800L, config.i);
        assertEquals(60L, config.j_3);
        assertEquals(30, config.k);
        assertEquals(2419200000L, config.l);
        assertEquals("no_log", config.v);
        assertEquals(43200L, config.B);
        assertEquals(Collections.emptySet(), config.n);
        // The defaults form a valid configuration, so building the state yields an object.
        assertNotNull(MiscUtils.buildRemoteConfigState(config));

        // The list under pt_w_o comes back lower-cased ("Xiaomi" becomes "xiaomi"), while the list
        // under b_e keeps its case.
        e custom = MiscUtils.parseRemoteConfig(
                new JSONObject("{\"e_b_c\":5,\"pt_w_o\":[\"Xiaomi\"],\"b_e\":[\"Event\"],\"c_s\":\"maybe\"}"));
        assertEquals(5, custom.k);
        assertEquals(Collections.singleton("xiaomi"), custom.z);
        assertEquals(Collections.singleton("Event"), custom.n);
        // Parsing accepted "maybe" under c_s, but building the state rejects it with
        // IllegalStateException, so validation happens only at that step.
        assertThrows(IllegalStateException.class, () -> MiscUtils.buildRemoteConfigState(custom));
    }

    @Test
    public void pushMessageRoundTripNeedsTheSameSecret() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        h.b(context).b.d = "";
        assertNull(MiscUtils.encodePushMessage(context, new v2(), x1.SendMessage, true, "app", "pkg", false));

        // With a non-empty key set, the same call now returns a container instead of null.
        h.b(context).b.d = "0123456789abcdef";
        o2 container = MiscUtils.encodePushMessage(context, new v2(), x1.SendMessage, true, "app", "pkg", false);
        // With the fourth argument true, container.e is set, container.h carries the package
        // argument, and the payload differs from the plain bytes from b3.c, so the message was
        // transformed.
        assertTrue(container.e);
        assertEquals("pkg", container.h);
        assertFalse(java.util.Arrays.equals(b3.c(new v2()), container.a()));
        // Decoding with the same key gives back an object of the original class.
        c3 decoded = MiscUtils.decodePushMessage(context, container);
        assertTrue(decoded instanceof v2);

        o2 notification = MiscUtils.encodePushMessage(context, new k2(), x1.Notification, false, "app", "pkg", false);
        // With the fourth argument false, the payload equals the plain b3.c bytes, and decoding
        // still restores the message, with true at index 0 of its n list.
        assertArrayEquals(b3.c(new k2()), notification.a());
        assertTrue(((k2) MiscUtils.decodePushMessage(context, notification)).n.get(0));

        // Changing the key after encoding makes decoding the earlier container throw o, so
        // decoding uses the key in effect when it runs.
        h.b(context).b.d = "fedcba9876543210";
        assertThrows(o.class, () -> MiscUtils.decodePushMessage(context, container));
    }
}
