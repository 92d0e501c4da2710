package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class l {
    public boolean d;
    public final Executor a;
    public final Function0<kotlin.Unit> b;
    public final Object c;
    public final ArrayList e;

    public l(Executor executor, c_2 callback) {
        a = executor;
        this.b = callback;
        c = new Object();
        e = new ArrayList<>();
    }

    // Marks the content as fully drawn and runs the queued listeners.
    public final void a() {
        // The flag is set and the listeners run while holding c. If a listener throws, the list is
        // not cleared.
        synchronized (c) {
            d = true;
            for (Function0 listener : (ArrayList<Function0>) e) {
                listener.invoke();
            }
            e.clear();
        }
    }
}
