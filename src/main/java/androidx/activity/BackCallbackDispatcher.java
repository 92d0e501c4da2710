/*
 * Relays each platform back event to one stored target, with kind fixed at construction deciding
 * how target is cast and called.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

/**
 * kind chooses the action: 0 invokes a Function0, and any other value calls W() on target.
 */
public final class BackCallbackDispatcher implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // If target's type does not match kind, the mismatch throws ClassCastException only when a
        // back event arrives, not in the constructor.
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return;
                }
            default:
                {
                    ((androidx.appcompat.app.j) target).W();
                    return;
                }
        }
    }
}
