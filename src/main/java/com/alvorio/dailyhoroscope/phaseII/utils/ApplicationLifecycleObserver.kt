/*
 * Starts MiPush setup when the observed lifecycle reaches onStart; every other callback only
 * defers to its default. onStart reads the app id and key from string resources. It stops early
 * unless the device reports manufacturer Xiaomi and a non-empty MIUI version property, read
 * through reflection. It then lazily creates the shared MoEMiPushHelper instance and confirms the
 * code is running in the main app process. Only after all these checks does it submit an
 * initialisation task to an executor, and it repeats this on every onStart.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alvorio.horoscope.tamil.R
import com.moengage.core.internal.logger.f
import com.moengage.mi.MoEMiPushHelper
import com.moengage.push.amp.plus.g

class ApplicationLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        val appKey: String = context.getString(R.string.moengage_appkey)
        val appId: String = context.getString(R.string.moengage_appid)
        // Mi push is set up only on MIUI devices and only from the app's main process
        val region = com.xiaomi.channel.commonutils.android.a_2.Global
        val manufacturer = Build.MANUFACTURER
        // The comparison is exact and case-sensitive, so any other manufacturer string returns
        // here before the helper is created or any property is read.
        if (manufacturer != "Xiaomi") {
            f.a_2.b(2, com.moengage.push.amp.plus.f.j, 2)
            return
        }
        // Double-checked locking on the class object, so two racing onStart calls still store only
        // one instance in MoEMiPushHelper.b.
        if (MoEMiPushHelper.b == null) {
            synchronized(MoEMiPushHelper::class.java) {
                if (MoEMiPushHelper.b == null) {
                    MoEMiPushHelper.b = MoEMiPushHelper()
                }
            }
        }
        val miPushHelper = MoEMiPushHelper.b
        var isMiui = false
        // Always true at this point, because non-Xiaomi devices already returned above.
        if (manufacturer == "Xiaomi") {
            val classLoader = MoEMiPushHelper::class.java.classLoader
            if (classLoader != null) {
                // SystemProperties is a hidden platform class, so it is reached through
                // reflection. `get` is static, so the receiver passed to invoke is ignored. A null
                // or empty result, or any reflection failure (which yields null), means the device
                // is treated as not MIUI.
                val miuiVersionCode: String? = try {
                    val systemProperties = classLoader.loadClass("android.os.SystemProperties")
                    systemProperties.getDeclaredMethod("get", String::class.java)
                        .invoke(systemProperties, "ro.miui.ui.version.code") as String
                } catch (e: Exception) {
                    f.a_2.b(1, com.moengage.mi.a_2(miPushHelper), 2)
                    null
                }
                isMiui = !miuiVersionCode.isNullOrEmpty()
            }
        }
        if (!isMiui) {
            f.a_2.b(0, g.j, 3)
            return
        }
        // Any Throwable from the process lookup or the task submission is caught at the bottom, so
        // onStart itself never throws from this block.
        try {
            f.a_2.b(0, com.moengage.push.amp.plus.a_2.j, 3)
            f.a_2.b(0, com.moengage.push.amp.plus.b_2(appId, appKey), 3)
            val runningAppProcesses =
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            val packageName = context.packageName
            val myPid = android.os.Process.myPid()
            var isMainProcess = false
            for (info in runningAppProcesses) {
                // The main process is the one named exactly after the package; extra processes
                // carry a suffix, so they fail this match and return below.
                if (info.pid == myPid && packageName == info.processName) {
                    isMainProcess = true
                    break
                }
            }
            if (!isMainProcess) {
                f.a_2.b(0, com.moengage.push.amp.plus.c_2.j, 3)
                return
            }
            f.a_2.b(0, com.moengage.push.amp.plus.d.j, 3)
            // Setup runs on the executor rather than inside the lifecycle callback.
            com.moengage.core.internal.global.b_2.a()
                .execute(com.moengage.core.internal.initialisation.c_2(context, region, appId, appKey))
        } catch (t: Throwable) {
            f.a_2.a(1, t, com.moengage.push.amp.plus.e.j)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

}
