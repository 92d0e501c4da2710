package com.alvorio.dailyhoroscope.phaseII.utils

import java.util.Locale

/** The English name of a report's language code ("ta" -> "Tamil"); empty when none is set. */
fun getReportLanguage(languageCode: String?): String =
    if (languageCode.isNullOrEmpty()) "" else Locale(languageCode).getDisplayLanguage(Locale.ENGLISH)
