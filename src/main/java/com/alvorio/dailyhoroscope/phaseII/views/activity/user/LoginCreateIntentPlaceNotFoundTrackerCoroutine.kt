/*
 * Logs a "Place not found error" event for the place-of-birth field of the login user-add flow
 * when run is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class LoginCreateIntentPlaceNotFoundTrackerCoroutine(val activity: LoginActivity) {
    fun run(){
        MoEngageEventTracker.setFieldViewActionsForReg(activity,"Login user add","Place of birth","Place not found error")

    }
}
