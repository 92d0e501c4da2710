package com.alvorio.dailyhoroscope.view.prediction.dataclasses

/** Body of a place search: the typed text and the search options sent with it. */
data class PlacesRequest(
    val region: String,
    val language: String,
    val query: String,
    val offset: Int,
    val key: String,
    val exactMatch: Boolean
)
