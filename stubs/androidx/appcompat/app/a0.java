// Stand-in for an appcompat R8 lambda group (short name a0, hidden): kind 14 is Firebase
// Performance's TransportManager task that sends one pending event; no transport is served here,
// so the event is dropped.
package androidx.appcompat.app;

public final class a0 implements Runnable {
    public a0(int kind, Object target, Object argument) {
    }

    @Override
    public void run() {
    }
}
