package com.alvorio.dailyhoroscope.phaseII.views.fragment

/** The combo tab: the stored combo products, one a line. */
class ComboTabFragment : ProductTabFragment("comboJsonData") {

    companion object {
        /** Reloads the shown list when its page is selected. */
        @JvmStatic
        fun onPageSelected() = reload("comboJsonData")
    }
}
