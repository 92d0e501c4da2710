/*
 * Adds a user profile with a place of birth that is searched as the user types. Each result from
 * the places view model hides the progress bar, then either fills and opens the dropdown or leaves
 * it untouched. In both cases a tracking call is started on the IO dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.ActivityUserAddBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.PlacesViewModel
import com.alvorio.dailyhoroscope.view.helper.PlacesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Adds a user profile; its place of birth is searched as it is typed. */
class UserAddActivity : AppCompatActivity() {
    lateinit var binding: ActivityUserAddBinding
    val placesViewModel: PlacesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val helper = PlacesHelper()
        val adapter = helper.adapter(this, UserAddPlaceFilter(this))
        binding.placeOfBirthInput.setAdapter(adapter)
        // Runs on the main thread for each new places result while the activity is at least
        // started.
        placesViewModel.places.observe(this) { places ->
            binding.progressBar.visibility = View.GONE
            val list = places.list
            // Each outcome is tracked off the main thread.
            val track: () -> Unit = if (list.isNullOrEmpty()) {
                // An empty or null list with isError set counts as an internet error. An empty
                // list without it counts as place not found.
                if (places.isError) UserAddInternetErrorTrackerCoroutine(this)::run
                else UserAddPlaceNotFoundTrackerCoroutine(this)::run
            } else {
                // The adapter is cleared first, so old matches never stay mixed with the new ones.
                // Two results give two lines, formatted like "name, state, country".
                adapter.clear()
                adapter.addAll(list.map(helper::formatPlaceName))
                binding.placeOfBirthInput.showDropDown()
                UserAddPlaceSuccessTrackerCoroutine(this)::run
            }
            lifecycleScope.launch(Dispatchers.IO) { track() }
        }
    }
}
