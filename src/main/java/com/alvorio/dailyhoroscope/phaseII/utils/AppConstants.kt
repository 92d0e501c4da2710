package com.alvorio.dailyhoroscope.phaseII.utils

import java.text.DecimalFormatSymbols
import java.util.Locale

object AppConstants {
    /** Symbols for prices that are formatted and parsed back: '.' as the decimal separator. */
    @JvmField
    val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
}
