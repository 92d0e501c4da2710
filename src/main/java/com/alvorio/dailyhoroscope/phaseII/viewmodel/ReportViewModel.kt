package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** State of the Reports tab: whether its data is ready and the product count of each tab. */
class ReportViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application
    val dataLoaded = MutableLiveData<Boolean>()
    val reportsCount = MutableLiveData<Int>()
    val transitCount = MutableLiveData<Int>()
    val comboCount = MutableLiveData<Int>()

    /** The reports are the product JSON kept in the preferences, so they are ready at once. */
    fun loadReports() {
        dataLoaded.value = true
    }
}
