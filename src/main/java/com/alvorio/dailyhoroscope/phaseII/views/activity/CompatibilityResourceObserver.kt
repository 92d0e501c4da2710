/*
 * Handles a profile-list Resource for the compatibility screen. On success it stores the list on
 * the activity, and if there is more than one profile it observes the full data for the given
 * position through UserFullDataObserver. Any other status hides the progress bar and shows a
 * network-error toast.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.Observer

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.tamil.R

class CompatibilityResourceObserver(
    private val activity: ChooseCompatabilityProfileActivity,
    private val position: Int
) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                activity.profileList =
                    resource.data as MutableList<Any?>
                // A list with zero or one profile stops here, so no user data is fetched.
                if (activity.profileList.size > 1) {
                    activity.viewModel.getUserFullData(position)
                        .observe(activity, Observer(UserFullDataObserver(activity)))
                }
            }
            else -> {
                activity.hideProgressBar()
                StaticMethods.showCustomToast(
                    activity, activity.binding!!.root,
                    activity.resources.getString(R.string.network_error)
                )
            }
        }
    }
}
