package com.alvorio.dailyhoroscope.phaseII.model

/** One answer of the place search: the places found, or isError when the search itself failed. */
data class Places(val list: List<PlaceListResponse>?, val isError: Boolean)

/** A place of the places service's answer. */
data class PlaceListResponse(val name: String, val state: String?, val country: String)
