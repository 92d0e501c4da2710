// Stand-in for an androidx.core R8 lambda group (short name g, hidden): kind 25 is MoEngage's rich
// push intent task; MoEngage is not served, so there is no notification to update.
package androidx.core.content.res;

public final class g implements Runnable {
    public g(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
