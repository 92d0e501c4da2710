package com.alvorio.dailyhoroscope.phaseII.utils

import android.view.View

/**
 * Action of an information snackbar; kind 0 is the plain "Ok", which has nothing more to do since a
 * snackbar closes itself once its action is clicked.
 */
class SnackbarActionListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
