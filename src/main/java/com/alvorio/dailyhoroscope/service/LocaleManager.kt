package com.alvorio.dailyhoroscope.service

import android.content.Context
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import java.util.Locale

/**
 * Applies the language the user chose (stored under "language", e.g. "ta" or "en") to a context's
 * resources. Created with the base context, to which it applies the language at once.
 */
class LocaleManager(context: Context) {
    init {
        setLocale(context)
    }

    fun setLocale(context: Context) {
        val language = SharedPreferenceMethods.getFromSharedPreference(context, LANGUAGE)
        if (language == "") return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        const val LANGUAGE = "language"
    }
}
