package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** androidx.activity.l (fully-drawn reporter) with its callback c_2 kind 0. */
@RunWith(RobolectricTestRunner.class)
public class FullyDrawnReporterTest {
    @Test
    public void listenersRunOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        l reporter = new l(Runnable::run, new c_2(activity, 0));
        int[] calls = {0};
        Function0<Unit> listener = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };
        reporter.e.add(listener);
        reporter.e.add(listener);

        reporter.a();
        reporter.a();

        assertTrue(reporter.d);
        assertEquals(2, calls[0]);
        assertTrue(reporter.e.isEmpty());
        // The reporter's callback reports the activity as fully drawn.
        assertSame(Unit.INSTANCE, reporter.b.invoke());
        assertTrue(activity.getFullyDrawnReporter().isFullyDrawnReported());
    }
}
