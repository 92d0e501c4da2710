package com.alvorio.dailyhoroscope.view.helper

/** Switches swiping between the pages of a screen's ViewPager on or off. */
interface ViewPagerStatusInterface {
    fun setViewPagerStatus(status: Boolean)
}
