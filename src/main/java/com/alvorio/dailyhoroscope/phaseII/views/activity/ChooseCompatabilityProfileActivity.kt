/*
 * Shows the stored profiles for a compatibility match. onCreate inflates the layout and observes
 * the view model's profiles through CompatibilityResourceObserver, passing the position extra, or
 * 0 when it is absent; hideProgressBar removes the spinner from the layout.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.alvorio.dailyhoroscope.databinding.ActivityChooseCompatabilityProfileBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ChooseCompatabilityProfileViewModel

/** Loads the profiles and shows the one chosen (extra "position") for the compatibility match. */
class ChooseCompatabilityProfileActivity : AppCompatActivity() {
    val viewModel: ChooseCompatabilityProfileViewModel by viewModels()
    var binding: ActivityChooseCompatabilityProfileBinding? = null
    var profileList: MutableList<Any?> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCompatabilityProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // getProfiles returns a LiveData that already holds its value, so the observer runs as
        // soon as the activity is started.
        viewModel.getProfiles().observe(this, Observer(CompatibilityResourceObserver(this, intent.getIntExtra("position", 0))))
    }

    fun hideProgressBar() {
        binding!!.progressBar.visibility = View.GONE
    }
}
