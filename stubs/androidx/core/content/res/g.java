// Stand-in for an androidx.core R8 lambda group (short name g, hidden): kind 25 is MoEngage's rich
// push intent task; MoEngage is not served, so there is no notification to update.
package androidx.core.content.res;

public final class g implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override
    public void run() {
    }
}
