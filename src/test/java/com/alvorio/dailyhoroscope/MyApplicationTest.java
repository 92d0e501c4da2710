/*
 * Checks application start-up under Robolectric. The install-status event must be logged, and
 * moving the process lifecycle to STARTED must run the observer whose log line says whether Mi
 * push was set up. Asserts poll the MoEngage log tag because that work runs on executors and its
 * lines can appear after the call returns. The second test adds the manufacturer, the MIUI
 * property and the main-process entry one at a time and expects a different log line after each.
 */
package com.alvorio.dailyhoroscope;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Collections;

/** App start-up sends the install status and registers the lifecycle observer that sets up Mi push. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** Waits (up to 5 s, the MoEngage work runs on executors) for a MoEngage log line holding text. */
    private static void assertLogged(String text) {
        // Polls every 10 ms against a wall-clock deadline; an interrupt ends the wait and falls
        // through to the failure.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoEngage")) {
                // Any log item containing the text counts, so a matching line logged earlier in
                // the same run also passes.
                if (item.msg.contains(text)) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("not logged: " + text);
    }

    /** The app comes to the foreground: the process lifecycle moves to STARTED. */
    private static void startProcess() {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // CREATED is set before STARTED so every call moves up to STARTED. When the state is
        // already STARTED, the first step moves it down and the second fires the start callback
        // again.
        registry.setCurrentState(Lifecycle.State.CREATED);
        registry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Test
    public void startSendsInstallStatusAndRegistersObserver() {
        // The application Robolectric created must be the one MyApplication.instance refers to.
        assertSame(app, MyApplication.instance);
        assertLogged("event INSTALL");
        startProcess();
        assertLogged("not a Xiaomi device");
    }

    @Test
    public void miPushIsSetUpOnlyOnXiaomiMiuiMainProcess() {
        ShadowBuild.setManufacturer("Xiaomi");
        startProcess();
        assertLogged("not a MIUI device");

        // With the manufacturer set, the log reports no MIUI. Adding the MIUI property and listing
        // this process under the package name as a running process leads to Mi push being
        // initialised.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        ActivityManager.RunningAppProcessInfo main =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(main));
        startProcess();
        // The expected line includes the moengage_appid string resource, so the log must carry
        // that resource value.
        assertLogged("initialising Mi push, region Global, app id " + app.getString(com.alvorio.horoscope.tamil.R.string.moengage_appid));
    }
}
