/*
 * Checks FullyDrawnNotifier with an executor that runs tasks on the calling thread, so each report
 * takes effect before the next line.
 */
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

/** androidx.activity.FullyDrawnNotifier (fully-drawn reporter) with its callback FunctionDispatcher kind 0. */
@RunWith(RobolectricTestRunner.class)
public class FullyDrawnNotifierTest {
    @Test
    public void listenersRunOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FullyDrawnNotifier reporter = new FullyDrawnNotifier(Runnable::run, new FunctionDispatcher(activity, 0));
        int[] calls = {0};
        Function0<Unit> listener = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };
        // The same listener is added twice on purpose: both entries run.
        reporter.onReportCallbacks.add(listener);
        reporter.onReportCallbacks.add(listener);

        reporter.fullyDrawnReported();
        // The second report finds the list already emptied and runs nothing, so calls stays at 2.
        reporter.fullyDrawnReported();

        assertTrue(reporter.reportedFullyDrawn);
        assertEquals(2, calls[0]);
        assertTrue(reporter.onReportCallbacks.isEmpty());
        // The reporter's callback reports the activity as fully drawn.
        assertSame(Unit.INSTANCE, reporter.reportFullyDrawn.invoke());
        // The activity's own reporter confirms the report.
        assertTrue(activity.getFullyDrawnReporter().isFullyDrawnReported());
    }
}
