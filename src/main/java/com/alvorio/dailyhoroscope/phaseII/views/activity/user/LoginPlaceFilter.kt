/*
 * Turns text typed into the login screen's place-of-birth field into a place search. Once the text
 * passes the length and validity checks, the filter shows the progress bar and asks the activity's
 * places view model to fetch matches. Results never flow back through the filter, because
 * performFiltering returns null and publishResults does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.Filter
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginPlaceFilter(val activity: LoginActivity) : Filter() {
    protected override fun performFiltering(constraint: CharSequence?): FilterResults? {
        // Null or empty text, or text under three characters, starts no search.
        if (!constraint.isNullOrEmpty() && constraint.length >= 3) {
            if (StaticMethods.isValidPlaceSearchString(constraint.toString())) {
                // Filter runs performFiltering on a worker thread, so the view change is posted to
                // the main dispatcher.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.userAddBinding.progressBar.visibility = View.VISIBLE
                }
                activity.placesViewModel.fetchPlaces(
                    PlacesRequest(
                        "none",
                        "auto",
                        constraint.toString(),
                        0,
                        "PLACES_API_KEY_PLACEHOLDER",
                        false
                    )
                )
            }
        }
        return null
    }

    protected override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
    }
}
