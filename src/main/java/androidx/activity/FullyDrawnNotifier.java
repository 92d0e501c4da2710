package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnNotifier {
    public boolean reportedFullyDrawn;
    public final Executor executor;
    public final Function0<kotlin.Unit> reportFullyDrawn;
    public final Object lock;
    public final ArrayList onReportCallbacks;

    public FullyDrawnNotifier(Executor executor, FunctionDispatcher reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
        lock = new Object();
        onReportCallbacks = new ArrayList<>();
    }

    // Marks the content as fully drawn and runs the queued listeners.
    public final void fullyDrawnReported() {
        // The flag is set and the listeners run while holding lock. If a listener throws, the list is
        // not cleared.
        synchronized (lock) {
            reportedFullyDrawn = true;
            for (Function0 listener : (ArrayList<Function0>) onReportCallbacks) {
                listener.invoke();
            }
            onReportCallbacks.clear();
        }
    }
}
