package com.alvorio.dailyhoroscope.phaseII.views.fragment

/** The transit tab: the stored transit products, one a line. */
class TransitTabFragment : ProductTabFragment("transitJsonData") {

    companion object {
        /** Reloads the shown list when its page is selected. */
        @JvmStatic
        fun onPageSelected() = reload("transitJsonData")
    }
}
