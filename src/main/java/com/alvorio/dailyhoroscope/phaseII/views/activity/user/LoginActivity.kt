/*
 * Sign-up screen that embeds the user-add form and searches the place of birth as the user types.
 * The adapter's filter starts a search, the view model's places LiveData delivers the matches to a
 * result handler, and the login button is routed through a shared click router. When the places
 * overlay returns, tracking runs on a background coroutine.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.ActivityLoginBinding
import com.alvorio.dailyhoroscope.databinding.ActivityUserAddBinding
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.PlacesViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.ClickRouter
import com.alvorio.dailyhoroscope.view.helper.PlacesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sign-up screen: the user-add form, whose place of birth is searched as it is typed. */
class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * The included user-add layout, taken from binding so the form's views are reached without a
     * second inflate.
     */
    lateinit var userAddBinding: ActivityUserAddBinding
    lateinit var placesAdapter: ArrayAdapter<String>
    val placesViewModel: PlacesViewModel by viewModels()
    var placeList: ArrayList<PlaceListResponse>? = null
    val placeNames: MutableList<String> = ArrayList()
    private val placesHelper = PlacesHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        userAddBinding = binding.userAdd
        setContentView(binding.root)
        // The adapter's getFilter returns this filter, so typing in the autocomplete field runs
        // the place search instead of ArrayAdapter's own prefix matching.
        placesAdapter = placesHelper.adapter(this, LoginPlaceFilter(this))
        userAddBinding.placeOfBirthInput.setAdapter(placesAdapter)
        val resultHandler = LoginPlacesResultHandler(this)
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed. The handler is built after placesAdapter so it can fill it.
        placesViewModel.places.observe(this) { resultHandler(it) }
        binding.loginButton.setOnClickListener(ClickRouter(this, 3))
    }

    fun getPlacesHelper(): PlacesHelper = placesHelper

    /** Locks the form while loading; the progress view is shown by the caller. */
    fun setLoading(loading: Boolean) {
        // Both the button and the place field are disabled, so nothing new can be submitted or
        // searched until loading is turned off.
        binding.loginButton.isEnabled = !loading
        userAddBinding.placeOfBirthInput.isEnabled = !loading
    }

    /** Result 11 is the places autocomplete overlay opened when the search failed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11 is handled; other results go no further than super. A result of
        // RESULT_OK picks the success tracker, and any other code, cancel included, picks
        // place-not-found.
        if (requestCode == 11) {
            // Tracking is launched on the IO dispatcher within lifecycleScope, so it is cancelled
            // if the screen is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                if (resultCode == RESULT_OK) LoginCreateIntentSuccessTrackerCoroutine(this@LoginActivity).run()
                else LoginCreateIntentPlaceNotFoundTrackerCoroutine(this@LoginActivity).run()
            }
        }
    }
}
