package com.alvorio.dailyhoroscope.view.prediction.fragment

import androidx.fragment.app.Fragment

/** The predictions page. */
class PredictionFragment : Fragment()
