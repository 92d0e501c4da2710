// Stand-in for androidx.core's ActivityRecreator (short name f, package-private): the reflected
// ActivityThread handles (none here: API 28+ recreates directly), its main handler (g) and its
// LifecycleCheckCallbacks (a_2).
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f_3;
    public static final Handler g = new Handler(Looper.getMainLooper());

    /** LifecycleCheckCallbacks */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        /**
         * Every callback here is empty and the activity is dropped, while androidx's
         * LifecycleCheckCallbacks keeps the activity and its hash code to notice when it starts,
         * pauses and is destroyed.
         */
        public a_2(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
