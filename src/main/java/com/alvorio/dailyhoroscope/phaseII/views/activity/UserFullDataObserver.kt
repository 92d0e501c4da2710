package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserDetails

/** Shows the chosen profile's full data once it is loaded. */
class UserFullDataObserver(private val activity: ChooseCompatabilityProfileActivity) : (UserDetails) -> Unit {
    override fun invoke(user: UserDetails) {
        activity.hideProgressBar()
        activity.binding!!.profileName.text = user.name
    }
}
