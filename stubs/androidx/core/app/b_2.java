// Stand-in for an androidx.core R8 lambda group (short name b_2, hidden): kind 8 is datatransport's
// WorkInitializer critical section that reschedules stored events; datatransport is not served,
// so there are none.
package androidx.core.app;

public final class b_2 implements Runnable {
    public b_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
