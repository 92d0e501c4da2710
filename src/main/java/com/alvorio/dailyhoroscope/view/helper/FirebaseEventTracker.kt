package com.alvorio.dailyhoroscope.view.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Scope of the analytics work: app-wide, one failed event does not cancel the others. */
object FirebaseEventTracker {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
