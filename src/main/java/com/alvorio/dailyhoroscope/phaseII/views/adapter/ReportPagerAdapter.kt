/*
 * Pager adapter for the home reports tabs. It makes a fresh fragment for each of the three
 * positions, and each page title is a string resource filled with a count passed in at
 * construction. Changing a count means building a new adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ComboTabFragment
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportsTabFragment
import com.alvorio.dailyhoroscope.phaseII.views.fragment.TransitTabFragment
import com.alvorio.horoscope.tamil.R

/** The three report tabs; each title carries its product count. */
class ReportPagerAdapter(
    fm: FragmentManager,
    private val context: Context?,
    private val reportsCount: Int,
    private val transitCount: Int,
    private val comboCount: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fixed at three pages, so positions 0 to 2 are the only ones the pager asks for.
     */
    override fun getCount(): Int = 3

    /**
     * Every position other than 0 and 1 falls through to the combo tab.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ReportsTabFragment()
        1 -> TransitTabFragment()
        else -> ComboTabFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        // With a null context the title is null. Otherwise the count fills the resource's format
        // argument, for example 4 for reportsCount.
        0 -> context?.getString(R.string.home_tab_reports, reportsCount)
        1 -> context?.getString(R.string.home_tab_transit, transitCount)
        else -> context?.getString(R.string.home_tab_combo, comboCount)
    }
}
