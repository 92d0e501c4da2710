// Stand-in for ActivityRecreator's first posted runnable (short name c_2, hidden): hands the token
// to the lifecycle callbacks.
package androidx.core.app;

public final class c_2 implements Runnable {
    private final f.a_2 callbacks;
    private final Object token;

    public c_2(f.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.a = token;
    }
}
