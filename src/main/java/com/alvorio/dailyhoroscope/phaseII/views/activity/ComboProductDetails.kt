/*
 * An activity that adds nothing to BaseActivity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity

class ComboProductDetails : BaseActivity()
