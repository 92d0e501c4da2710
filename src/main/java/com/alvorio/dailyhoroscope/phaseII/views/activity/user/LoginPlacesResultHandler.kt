/*
 * Handles a Places result for the login screen's place-of-birth field by taking one of three
 * paths. An empty or null list flagged as an error opens the Google Places autocomplete overlay
 * and logs an internet error. An empty list without the flag shows an indefinite snackbar and logs
 * a place-not-found event. Any other result formats the names into the activity's adapter and
 * opens the dropdown.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.phaseII.utils.SnackbarActionListener
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginPlacesResultHandler(val activity: LoginActivity) : (Places) -> Unit {
    override fun invoke(places: Places) {
        // Every path first posts a task to the main dispatcher that hides the progress bar shown
        // by the filter, so it may run after the branch below has started.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.userAddBinding.progressBar.visibility = View.GONE
        }
        if ((places.list.isNullOrEmpty() && places.isError)) {
            // The place search failed, so fall back to the Google Places autocomplete screen
            val fields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
            // The autocomplete result comes back to the activity's onActivityResult under request
            // code 11, carrying only ID, name, address and coordinates.
            activity.startActivityForResult(
                Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                    .build(activity), 11
            )
            // The tracking call is launched on the IO dispatcher, keeping it off the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setFieldViewActionsForReg(activity,"Login user add","Place of birth","Internet error")
            }
        } else if (places.list.isNullOrEmpty()) {
            val scrollView = activity.binding.scrollView
            val message = activity.getString(com.alvorio.horoscope.tamil.R.string.text_no_places)
            // If the string resource is empty, no snackbar appears, but the event below is still
            // logged.
            if (message != "") {
                Snackbar.make(scrollView, message, Snackbar.LENGTH_INDEFINITE).apply {
                    setTextColor(ContextCompat.getColor(activity, com.alvorio.horoscope.tamil.R.color.white))
                    setAction(
                        "Ok",
                        SnackbarActionListener(0)
                    )
                    // Up to five lines are allowed so a long message is not truncated.
                    view.findViewById<TextView>(com.smartlook.android.R.id.snackbar_text).maxLines =
                        5
                }.show()
            }
            activity.lifecycleScope.launch(Dispatchers.IO){
                MoEngageEventTracker.setFieldViewActionsForReg(activity,"Login user add","Place of birth","Place not found error")
            }
        } else {
            // placeList keeps the raw responses, and placeNames is filled from the same list in
            // the same order, so index i in the dropdown maps to placeList[i].
            activity.placeList = places.list as ArrayList<PlaceListResponse>?
            activity.placesAdapter.clear()
            val placeNames = activity.placeNames
            placeNames.clear()
            places.list?.forEach {
                placeNames.add(activity.getPlacesHelper().formatPlaceName(it))
            }
            activity.placesAdapter.addAll(placeNames)
            // The adapter is reattached and notified before showDropDown so the dropdown opens on
            // the new names.
            activity.userAddBinding.placeOfBirthInput.setAdapter(activity.placesAdapter)
            activity.placesAdapter.notifyDataSetChanged()
            activity.userAddBinding.placeOfBirthInput.showDropDown()
        }
    }


}
