/*
 * Runs one of several fixed tasks against target, with the task chosen by taskId on each run. Both
 * fields are final, so one instance repeats the same task every time it runs. target must have the
 * runtime type that the chosen case casts to; a mismatch shows up only at run time, as a
 * ClassCastException. Tasks include refreshing the menu, recreating an activity, hiding loading
 * views, reporting install or update status to MoEngage, settling a side sheet, saving a queue to
 * SharedPreferences and setting up the Firebase Performance transport. Any id outside 0 to 15
 * treats target as a Function0.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.a0;
import androidx.fragment.app.FragmentTransition;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductCartActivity;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.y;
import com.moengage.core.internal.g0;
import com.moengage.core.internal.model.u;
import com.moengage.core.internal.t;
import com.smartlook.sdk.common.utils.ThreadsKt;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.e0;

/**
 * Runs one of several small tasks against {@code target}, chosen by {@code taskId}.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the case in run. Ids 0 through 15 have their own case, and all other ids take the
     * default.
     */
    public final int taskId;
    public final Object target;

    public TaskDispatcher(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fills in the transport manager in dependency order. First come the context and package name
     * from the Firebase app, then config, the rate-limited helper and the app state. Next come the
     * log source and the transport, then the application info. Only after all of that is f_3 set
     * and the pending queue drained.
     */
    private final void initPerformanceTransport() {
        com.google.firebase.perf.transport.d transportManager = (com.google.firebase.perf.transport.d) this.target;
        com.google.firebase.e firebaseApp = transportManager.g;
        firebaseApp.a();
        transportManager.m = firebaseApp.a;
        transportManager.r = transportManager.m.getPackageName();
        transportManager.n = com.google.firebase.perf.config.a_2.e();
        transportManager.o = new com.google.firebase.perf.transport.c_2(transportManager.m,
                new com.google.firebase.perf.util.e(100L, 1L, TimeUnit.MINUTES));
        transportManager.p = com.google.firebase.perf.application.a_2.a();
        com.google.firebase.inject.b_2<com.google.android.datatransport.g> transportProvider = transportManager.j;
        com.google.firebase.perf.config.a_2 config = transportManager.n;
        com.google.firebase.perf.config.d logSourceFlag;
        // The shared d instance is created lazily under the class lock, so concurrent callers all
        // get the same instance.
        synchronized (com.google.firebase.perf.config.d.class) {
            if (com.google.firebase.perf.config.d.b == null) {
                com.google.firebase.perf.config.d.b = new com.google.firebase.perf.config.d();
            }
            logSourceFlag = com.google.firebase.perf.config.d.b;
        }
        String logSource;
        // Chooses the log source. If the a_2.a flag is set, the result is always "FIREPERF".
        // Otherwise fpr_log_source (default -1) is looked up in d.c. A known id with a non-null
        // name is used and saved under com.google.firebase.perf.LogSourceName. In every other case
        // the cached value is used if present, or else "FIREPERF". For example, -1 is not in the
        // map, so the cached name or "FIREPERF" is used.
        if (com.google.firebase.perf.a_2.a) {
            logSource = "FIREPERF";
        } else {
            long logSourceId = config.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
            Map<Long, String> logSourceNames = com.google.firebase.perf.config.d.c;
            com.google.firebase.perf.util.d<String> cachedLogSource;
            if (logSourceNames.containsKey(logSourceId)) {
                logSource = logSourceNames.get(logSourceId);
                if (logSource != null) {
                    config.c.e("com.google.firebase.perf.LogSourceName", logSource);
                } else {
                    cachedLogSource = config.d(logSourceFlag);
                    logSource = cachedLogSource.b() ? cachedLogSource.a() : "FIREPERF";
                }
            } else {
                cachedLogSource = config.d(logSourceFlag);
                logSource = cachedLogSource.b() ? cachedLogSource.a() : "FIREPERF";
            }
        }
        transportManager.k = new com.google.firebase.perf.transport.a_2(transportProvider, logSource);
        transportManager.p.d(new WeakReference<>(com.google.firebase.perf.transport.d.v_2));
        com.google.firebase.perf.v1.c_2.b_2 applicationInfo = com.google.firebase.perf.v1.c_2.S();
        transportManager.q = applicationInfo;
        com.google.firebase.e app = transportManager.g;
        app.a();
        String appId = app.c.b;
        applicationInfo.q();
        com.google.firebase.perf.v1.c_2.H(applicationInfo.e_3, appId);
        com.google.firebase.perf.v1.a_2.b_2 androidInfo = com.google.firebase.perf.v1.a_2.N();
        String packageName = transportManager.r;
        androidInfo.q();
        com.google.firebase.perf.v1.a_2.H((com.google.firebase.perf.v1.a_2) androidInfo.e_3, packageName);
        androidInfo.q();
        com.google.firebase.perf.v1.a_2.I((com.google.firebase.perf.v1.a_2) androidInfo.e_3);
        Context context = transportManager.m;
        String versionName;
        try {
            // A missing package and a null versionName both become an empty string, so the version
            // field is never null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        androidInfo.q();
        com.google.firebase.perf.v1.a_2.J((com.google.firebase.perf.v1.a_2) androidInfo.e_3, versionName);
        applicationInfo.q();
        com.google.firebase.perf.v1.c_2.L(applicationInfo.e_3, (com.google.firebase.perf.v1.a_2) androidInfo.o());
        // Set only once the application info is complete. The loop below then sends the events
        // that queued up while setup was unfinished.
        transportManager.f_3.set(true);
        // Ends as soon as the queue is empty. poll can still return null if another thread takes
        // the last event between isEmpty and poll, which is why the null check follows.
        while (true) {
            ConcurrentLinkedQueue<com.google.firebase.perf.transport.b_2> pendingEvents = transportManager.e_3;
            if (pendingEvents.isEmpty()) {
                return;
            }
            com.google.firebase.perf.transport.b_2 pendingEvent = pendingEvents.poll();
            if (pendingEvent != null) {
                // Each event is handed to the manager's executor instead of being sent on this
                // thread.
                transportManager.l.execute(new a0(14, transportManager, pendingEvent));
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                LifecycleDialog.dialogOnBackPressed((LifecycleDialog) this.target);
                return;
            case 2: {
                // Recreate the activity; on API 26/27 relaunch it through the activity thread when possible.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = true;
                    // From API 28 a plain recreate() is used, with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = androidx.core.app.f.f_3;
                        recreated = false;
                        // The relaunch path is tried only when the reflective members were found.
                        // On API 26 and 27 this means relaunchMethod, and on every level below 28
                        // it also needs e or d.
                        if ((!isApi26Or27 || relaunchMethod != null)
                                && (androidx.core.app.f.e != null || androidx.core.app.f.d != null)) {
                            try {
                                Object token = androidx.core.app.f.c.get(activity);
                                // The activity thread is read only when a token exists; without
                                // both, recreated stays false.
                                Object activityThread = token != null ? androidx.core.app.f.b.get(activity) : null;
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    androidx.core.app.f.a_2 callbacks = new androidx.core.app.f.a_2(activity);
                                    // The callbacks are registered before the relaunch. The post
                                    // in the finally block is queued even when invoke throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = androidx.core.app.f.g;
                                    handler.post(new androidx.core.app.c_2(callbacks, token));
                                    try {
                                        if (isApi26Or27) {
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE,
                                                    null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new androidx.core.app.d(application, callbacks));
                                    }
                                    recreated = true;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Also covers the cases where the reflective path was skipped or found no
                    // activity thread.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 3:
                // INVISIBLE hides the views but keeps their layout space, unlike GONE.
                FragmentTransition.setViewVisibility((ArrayList) this.target, View.INVISIBLE);
                return;
            case 4:
                StringBuilderHelpers.assertNull(this.target);
                throw null;
            case 5: {
                e0 invalidationClient = (e0) this.target;
                try {
                    // keeps the RemoteException handler reachable for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    invalidationClient.getClass();
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 6: {
                MyApplication myApplication = (MyApplication) this.target;
                try {
                    // The status starts as INSTALL. Both flags are written only when
                    // has_sent_install is already true, so while it is false the status stays
                    // INSTALL and nothing is written. For example, has_sent_install true and
                    // existing false sends INSTALL and stores existing; the next run then sends
                    // UPDATE.
                    SharedPreferences sharedPreferences = myApplication.getSharedPreferences("sharedPreferenceHoroscope", Context.MODE_PRIVATE);
                    com.moengage.core.model.b_2 appStatus = com.moengage.core.model.b_2.INSTALL;
                    if (sharedPreferences.getBoolean("has_sent_install", false)) {
                        boolean existing = sharedPreferences.getBoolean("existing", false);
                        if (existing) {
                            appStatus = com.moengage.core.model.b_2.UPDATE;
                        }
                        sharedPreferences.edit().putBoolean("has_sent_install", true).apply();
                        sharedPreferences.edit().putBoolean("existing", true).apply();
                    }
                    MyApplication instance = MyApplication.instance;
                    u sdkInstance = g0.c;
                    // Without an SDK instance in g0.c, no status is sent.
                    if (sdkInstance != null) {
                        com.moengage.core.internal.e controller = t.e(sdkInstance);
                        u controllerInstance = controller.a;
                        try {
                            // The report runs later on the SDK's executor. A failure to submit it
                            // is logged at level 1 instead of being thrown.
                            controllerInstance.e.b(new com.moengage.core.internal.executor.d("INSTALL_UPDATE_TASK", true,
                                    new androidx.fragment.app.c_2(7, controller, instance, appStatus)));
                        } catch (Throwable th) {
                            controllerInstance.d.a(1, th, new com.moengage.core.internal.p(controller));
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 7: {
                com.alvorio.dailyhoroscope.databinding.ActivityCartBinding cartBinding = ((CartActivity) this.target).binding;
                // Cases 7, 8 and 9 remove the loading view from layout with GONE once it is no
                // longer needed.
                cartBinding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 8: {
                com.alvorio.dailyhoroscope.databinding.ActivityChangeLanguageBinding languageBinding = ((ChangeLanguageActivity) this.target).binding;
                languageBinding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 9: {
                com.alvorio.dailyhoroscope.databinding.ActivityProductCartBinding productCartBinding = ((ProductCartActivity) this.target).binding;
                productCartBinding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 10: {
                GetSupportActivity getSupportActivity = (GetSupportActivity) this.target;
                // Records the support-screen visit with the two parameters "none" and
                // "scr_support".
                getSupportActivity.tracker.track(getSupportActivity, FirebaseTracker.MCA_VISIT, new String[]{"none", "scr_support"});
                return;
            }
            case 11: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.m scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.m) this.target;
                androidx.core.app.b_2 task = new androidx.core.app.b_2(scheduler, 8);
                // Only queues the task through scheduler.d; the work of b_2 with kind 8 is not
                // done here.
                scheduler.d.c(task);
                return;
            }
            case 12: {
                // The side sheet's settle step, carrying the sheet and the state it settles to. Its
                // tracker, drag helper and state setter are private, so a sheet still settling
                // is settled to that state through the public setter.
                android.util.Pair<SideSheetBehavior<?>, Integer> settleTask = (android.util.Pair<SideSheetBehavior<?>, Integer>) this.target;
                // Settles only a sheet that is still settling, so a state reached in the meantime
                // is not overwritten.
                if (settleTask.first.getState() == SideSheetBehavior.STATE_SETTLING) {
                    settleTask.first.setState(settleTask.second);
                }
                return;
            }
            case 13: {
                com.google.firebase.installations.e installations = (com.google.firebase.installations.e) this.target;
                installations.c(false);
                return;
            }
            case 14: {
                y queue = (y) this.target;
                // Locks queue.d so the list cannot change while it is written out. c follows every
                // item, including the last: items "a" and "b" with "," give "a,b,". commit()
                // writes synchronously, and its result is ignored.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder sb = new StringBuilder();
                    for (String item : queue.d) {
                        sb.append(item);
                        sb.append(queue.c);
                    }
                    editor.putString(key, sb.toString()).commit();
                    return;
                }
            }
            case 15:
                initPerformanceTransport();
                return;
            default:
                // Runs the Function0 target through ThreadsKt.b for any id outside 0 to 15.
                ThreadsKt.b((Function0) this.target);
                return;
        }
    }
}
