/*
 * Immutable result holder pairing a Status with optional data and an optional message; `out T`
 * lets a Resource of a subtype be used as a Resource of its supertype.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?)
