// Stand-in for a fragment R8 lambda group (short name c_2, hidden): kind 7 is MoEngage's
// install/update tracking task, here tracked through the CoreController stand-in.
package androidx.fragment.app;

import android.content.Context;

public final class c_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(int kind, Object controller, Object context, Object appStatus) {
        b = controller;
        c = context;
        d = appStatus;
    }

    @Override
    public void run() {
        ((com.moengage.core.internal.e) b).d((Context) c, String.valueOf(d), new com.moengage.core.d());
    }
}
