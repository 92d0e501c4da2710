package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse

/** Place-of-birth helpers shared by the login and user-add screens. */
class PlacesHelper {
    /** "Chennai, Tamil Nadu, India"; a place without a state leaves it out. */
    fun formatPlaceName(place: PlaceListResponse): String =
        listOfNotNull(place.name, place.state, place.country).joinToString(", ")

    /** Dropdown of place names whose filtering is the given place search (its matches come back through the view model). */
    fun adapter(context: Context, filter: Filter): ArrayAdapter<String> =
        object : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList<String>()) {
            override fun getFilter(): Filter = filter
        }
}
