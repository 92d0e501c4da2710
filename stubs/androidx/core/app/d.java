// Stand-in for ActivityRecreator's second posted runnable (short name d, hidden): unregisters the
// lifecycle callbacks.
package androidx.core.app;

import android.app.Application;

public final class d implements Runnable {
    private final Application application;
    private final f.a_2 callbacks;

    public d(Application application, f.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
