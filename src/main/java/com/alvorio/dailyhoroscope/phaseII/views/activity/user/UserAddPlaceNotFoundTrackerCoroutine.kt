/*
 * Logs a "Place not found error" event for the place-of-birth field of the user-add screen when
 * run is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class UserAddPlaceNotFoundTrackerCoroutine(val activity: UserAddActivity) {
    fun run(){
        MoEngageEventTracker.setFieldViewActionsForReg(activity,"User Add Screen","Place of birth","Place not found error")

    }
}
