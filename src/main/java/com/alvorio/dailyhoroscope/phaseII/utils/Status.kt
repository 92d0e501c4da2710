package com.alvorio.dailyhoroscope.phaseII.utils

/** Outcome carried by a Resource. */
enum class Status {
    SUCCESS,
    ERROR
}
