// Stand-in for ActivityRecreator's first posted runnable (short name c_2, hidden): the callbacks
// here keep no token.
package androidx.core.app;

public final class c_2 implements Runnable {
    public c_2(f.a_2 callbacks, Object token) {
    }

    @Override
    public void run() {
    }
}
