package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

/**
 * a chooses the action: 0 invokes a Function0, and any other value calls W() on b.
 */
public final class n implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public n(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (a) {
            case 0:
                {
                    ((Function0) b).invoke();
                    return;
                }
            default:
                {
                    ((androidx.appcompat.app.j) b).W();
                    return;
                }
        }
    }
}
