/*
 * Packs many unrelated deferred actions into one Runnable type that can be posted to handlers and
 * executors. The constructor fixes a target and an action number. run() switches on the number,
 * casts the target and calls into it. Three private helpers hold the longer actions and are
 * reached only from run(). Both fields are final, so the same instance can run again against the
 * same target, and kind 1 or any number without its own case falls to the default branch.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f1;
import androidx.appcompat.widget.z0;
import androidx.core.os.TraceCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity;
import com.alvorio.dailyhoroscope.view.WebViewActivity;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.core.internal.model.u;
import com.smartlook.wd;

import java.nio.MappedByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable type for many small tasks. kind selects the action, and each action casts target to its
 * own type, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class MoreTaskDispatcher implements Runnable {
    /**
     * Kinds 0 and 2 through 26 have their own branches; every other value uses the default branch.
     */
    public final int kind;
    /**
     * Held for the task's whole life, so a queued task keeps its target reachable.
     */
    public final Object target;

    public MoreTaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Loads the emoji font and reports the result to the pending callback.
    private final void loadEmojiMetadata() {
        androidx.emoji2.text.l.b_2 loader = (androidx.emoji2.text.l.b_2) this.target;
        // Returns without fetching when no callback is waiting; the check holds loader.d, the same
        // lock the reporting blocks below take.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontInfo = loader.d();
            int resultCode = fontInfo.getResultCode();
            if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized (loader.d) {}
            }
            // Any code other than RESULT_CODE_OK, the unavailable code included, throws here and
            // reaches the outer catch, which reports it through onFailed.
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // Two trace sections nest here. On success the inner one ends right after
                // MetadataRepo.create and the outer one after this try. On failure each catch ends
                // its own section before rethrowing, so begin and end calls stay paired.
                TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontsContractCompat.FontInfo[] fonts = {fontInfo};
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.a, null, fontInfo.getUri());
                // A null mapped buffer or typeface also ends up in onFailed through the outer
                // catch.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } catch (Throwable t) {
                    TraceCompat.endSection();
                    throw t;
                }
                TraceCompat.endSection();
            } catch (Throwable t) {
                TraceCompat.endSection();
                throw t;
            }
            TraceCompat.endSection();
            // The callback is read again under the lock, so one cleared in the meantime gets no
            // call; loader.b() runs after reporting on both the success and failure paths.
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.b();
        } catch (Throwable t) {
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(t);
                }
            }
            loader.b();
        }
    }

    private final void failOnTarget() {
        // Case 5 never completes normally: if this helper returns, throw null raises
        // NullPointerException.
        StringBuilderHelpers.assertNullTarget(target);
        throw null;
    }

    private final void scheduleRichPushIntentAction() {
        com.moengage.richnotification.internal.l handler = (com.moengage.richnotification.internal.l) this.target;
        com.paytm.pgsdk.f.u(handler.c);
        // Double-checked creation: the unlocked test skips locking once k.b is set, and the
        // recheck inside the class lock stops two threads from each storing a new instance.
        if (com.moengage.pushbase.internal.k.b == null) {
            synchronized (com.moengage.pushbase.internal.k.class) {
                com.moengage.pushbase.internal.k instance = com.moengage.pushbase.internal.k.b;
                com.moengage.pushbase.internal.k.b = instance == null ? new com.moengage.pushbase.internal.k() : instance;
            }
        }
        u instanceMeta = com.moengage.pushbase.internal.k.b(handler.c);
        // When the lookup for handler.c returns null nothing is scheduled; otherwise a task named
        // MOE_RICH_PUSH_INTENT_ACTION_TASK, carrying the instance and the handler, is passed to
        // instanceMeta.e.b.
        if (instanceMeta != null) {
            instanceMeta.e.b(new com.moengage.core.internal.executor.d("MOE_RICH_PUSH_INTENT_ACTION_TASK", false,
                    new androidx.core.content.res.g(25, instanceMeta, handler)));
        }
    }

    // Runs the action selected by kind on the stored target.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // ComponentActivity keeps its executor's pending slot private, so the slot itself
                    // is the target.
                    AtomicReference<Runnable> reportExecutor = (AtomicReference<Runnable>) this.target;
                    Runnable pending = reportExecutor.get();
                    if (pending != null) {
                        // An empty slot makes this a no-op; the slot is cleared only after the
                        // runnable returns, so one that throws stays in the slot.
                        pending.run();
                        reportExecutor.set(null);
                    }
                    return;
                }
            case 2:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 3:
                ((f1) this.target).c(false);
                return;
            case 4:
                loadEmojiMetadata();
                return;
            case 5:
                failOnTarget();
                throw null;
            case 6:
                throw null;
            case 7:
                throw null;
            case 8:
                throw null;
            case 9:
                {
                    androidx.room.r liveData = (androidx.room.r) this.target;
                    // Only the first run flips this flag, so the observer is passed to tracker.a
                    // once per object rather than once per refresh.
                    if (liveData.h.compareAndSet(false, true)) {
                        androidx.room.j tracker = liveData.a.e;
                        androidx.room.q observer = liveData.e;
                        tracker.a(new androidx.room.j.d(tracker, observer));
                    }
                    AtomicBoolean invalid;
                    boolean computed;
                    // g acts as a compute guard, and a thread that fails to claim it leaves the
                    // work to the holder. The holder drains f, calling d.call() each time it finds
                    // f true, and posts only the last value. The outer loop repeats when something
                    // was computed and f was set again after the drain, for example an
                    // invalidation that arrives just before g is released, which another thread
                    // skipped because g was still held.
                    do {
                        AtomicBoolean computing = liveData.g;
                        boolean started = computing.compareAndSet(false, true);
                        invalid = liveData.f;
                        if (started) {
                            try {
                                computed = false;
                                Object value = null;
                                while (invalid.compareAndSet(true, false)) {
                                    try {
                                        value = liveData.d.call();
                                        computed = true;
                                    } catch (Exception e) {
                                        // Checked or runtime failures from the callable leave
                                        // run() wrapped in a RuntimeException; the finally block
                                        // still releases g.
                                        throw new RuntimeException("Exception while computing database live data.", e);
                                    }
                                }
                                if (computed) {
                                    liveData.postValue(value);
                                }
                            } finally {
                                // Released even when computing throws, so later runs can claim the
                                // guard.
                                computing.set(false);
                            }
                        } else {
                            computed = false;
                        }
                    } while (computed && invalid.get());
                    return;
                }
            case 10:
                androidx.work.impl.background.systemalarm.e.b((androidx.work.impl.background.systemalarm.e) this.target);
                return;
            case 11:
                {
                    MyApplication application = (MyApplication) this.target;
                    androidx.multidex.MultiDex.install(application);
                    return;
                }
            case 12:
                {
                    LauncherActivity activity = (LauncherActivity) this.target;
                    activity.continueLaunch();
                    return;
                }
            case 13:
                {
                    // The cast requires a Button, though only the View call is used.
                    View button = (Button) this.target;
                    button.setVisibility(View.GONE);
                    return;
                }
            case 14:
                {
                    SplashActivity activity = (SplashActivity) this.target;
                    // The flag is set first so the readiness check in proceedIfReady sees the
                    // delay as over.
                    activity.isDelayOver = true;
                    activity.proceedIfReady();
                    return;
                }
            case 15:
                {
                    View loadingView = ((WebViewActivity) this.target).loadingView;
                    loadingView.setVisibility(View.GONE);
                    return;
                }
            case 16:
                {
                    View view = (View) this.target;
                    view.requestLayout();
                    return;
                }
            case 17:
                ((com.google.android.material.textfield.d) this.target).t(true);
                return;
            case 18:
                {
                    com.google.firebase.inappmessaging.internal.n state = (com.google.firebase.inappmessaging.internal.n) this.target;
                    boolean current = state.e;
                    // Leaves e true only when it was true and f is false: e=true with f=true gives
                    // false, e=true with f=false stays true, and e=false stays false.
                    state.e = (!current || !state.f) && current;
                    return;
                }
            case 19:
                {
                    Context context = ((FirebaseMessaging) this.target).d;
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when it has no application context; all work
                    // is skipped once the stored flag proxy_notification_initialized is true, and
                    // a missing key counts as false.
                    if (!(applicationContext == null ? context : applicationContext)
                            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                            .getBoolean("proxy_notification_initialized", false)) {
                        // Stays true when there is no package manager, no application info, no
                        // meta-data key, or the package lookup throws NameNotFoundException.
                        boolean delegationEnabled = true;
                        try {
                            Context appContext = context.getApplicationContext();
                            PackageManager packageManager = appContext.getPackageManager();
                            if (packageManager != null) {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                                        PackageManager.GET_META_DATA);
                                if (applicationInfo != null) {
                                    BaseBundle metaData = applicationInfo.metaData;
                                    if (metaData != null
                                            && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                            // Keeps the default when the package cannot be found.
                        }
                        // Below Android 10 only a completed task is created; from Android 10 on, u
                        // runs directly on this thread with the flag and a completion source.
                        if (!PlatformVersion.isAtLeastQ()) {
                            Tasks.forResult(null);
                        } else {
                            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                            new com.google.firebase.messaging.u(context, delegationEnabled, source).run();
                            source.getTask();
                        }
                    }
                    return;
                }
            case 20:
                ((com.moengage.core.internal.e) this.target).a();
                return;
            case 21:
                break;
            case 22:
                {
                    com.moengage.core.internal.authorization.b_2 authorization = (com.moengage.core.internal.authorization.b_2) this.target;
                    // Posts a task named DEVICE_NETWORK_AUTHORIZATION to authorization.a.e; the
                    // branch ends with break, and with nothing after the switch that returns just
                    // as the other branches do.
                    authorization.a.e.a(new com.moengage.core.internal.executor.d("DEVICE_NETWORK_AUTHORIZATION", true,
                            new z0(authorization, 21)));
                    break;
                }
            case 23:
                {
                    Function0 task = (Function0) this.target;
                    try {
                        // Any Throwable from the function is passed to the logger instead of
                        // escaping run(), so the executing thread sees a normal return.
                        task.invoke();
                    } catch (Throwable t) {
                        com.moengage.core.internal.logger.f.a_2.a(1, t, com.moengage.core.internal.utils.k.j);
                    }
                    return;
                }
            case 24:
                ((com.moengage.inapp.internal.html.a_2) this.target)
                        .a(new com.moengage.inapp.internal.model.actions.e(com.moengage.inapp.model.enums.a_2.DISMISS));
                return;
            // Builds and shows a new dialog from the same builder on every run, which needs a
            // thread with a Looper.
            case 25:
                ((AlertDialog.Builder) this.target).create().show();
                return;
            case 26:
                scheduleRichPushIntentAction();
                return;
            default:
                // Kind 1 and every number without its own case arrive here, so their target must
                // be a wd.
                wd.d((wd) this.target);
                return;
        }
    }
}
