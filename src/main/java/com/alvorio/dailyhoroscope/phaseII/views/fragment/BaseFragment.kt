package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.fragment.app.Fragment

/** Base of the app's tab fragments. */
open class BaseFragment : Fragment()
