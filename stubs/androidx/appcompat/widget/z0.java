// Stand-in for an appcompat R8 lambda group (short name z0, hidden): kind 21 is MoEngage's
// AuthorizationHandler device authorization task; MoEngage is not served, so there is nothing to
// authorize.
package androidx.appcompat.widget;

public final class z0 implements Runnable {
    public z0(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
