/*
 * Consultancy screen for starting a consultation, with no behavior beyond BaseActivity.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity

class StartConsultation : BaseActivity()
