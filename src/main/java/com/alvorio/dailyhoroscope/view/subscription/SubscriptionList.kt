/*
 * An activity that adds nothing of its own to BaseActivity.
 */
package com.alvorio.dailyhoroscope.view.subscription

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity

class SubscriptionList : BaseActivity()
