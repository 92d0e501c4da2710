/*
 * Builds the tab bar and view pager of a ReportParentFragment on the shared ReportsTabHolder
 * binding. For each of the reports, transit and combo categories it registers an observer on the
 * view model's count LiveData. It then reads the stored JSON for that category from shared
 * preferences and pushes the count of its product keys into the LiveData. The values left in the
 * three IntRef holders go to ReportPagerAdapter, and tab selection writes
 * ReportsTabHolder.currentPage for PageSelector. It must run on the main thread after the
 * fragment's view exists, because it uses viewLifecycleOwner and LiveData.setValue.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.activity.FindAstroLoginState
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ReportParentBinding
import com.alvorio.dailyhoroscope.phaseII.views.activity.IndexedObserver
import com.alvorio.dailyhoroscope.phaseII.views.activity.ReportsCountObserver
import com.alvorio.dailyhoroscope.phaseII.views.activity.TransitCountObserver
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ReportPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.payu.socketverification.util.ReportsTabHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SetUpViewPagerCoroutine(private val parentFragment: ReportParentFragment) {

    fun setUpViewPagerAndTabs() {
        if (ReportsTabHolder.binding == null) {
            parentFragment.savedInflater?.let {
                ReportsTabHolder.binding = ReportParentBinding.inflate(it)
            }
        }

        ReportsTabHolder.binding!!.tabLayout.visibility = View.VISIBLE
        ReportsTabHolder.binding!!.viewPager.visibility = View.VISIBLE

        // A mutable Int holder handed to the observer, whose element is read later when the
        // adapter is built.
        val reportsCount = Ref.IntRef()
        parentFragment.viewModel.reportsCount.observe(
            parentFragment.viewLifecycleOwner,
            ReportsCountObserver(reportsCount, 3)
        )
        // Count the stored report products
        val reportsModel = parentFragment.viewModel
        try {
            // A null result means nothing is stored, and the count LiveData is left untouched.
            val stored = SharedPreferenceMethods.getFromSharedPreference(reportsModel.context, "reportsJsonData")
            if (stored != null) {
                val json = JSONObject(stored)
                // Keys are counted under a "products" object when there is one, else on the root.
                // For example, {"products":{"a":1,"b":2}} gives the keys a and b, and {"x":1}
                // gives x.
                val count = FindAstroLoginState.countRemaining((if (json.has("products")) json.getJSONObject("products") else json).keys())
                // setValue must be called on the main thread and delivers at once to active
                // observers.
                reportsModel.reportsCount.value = count
            }
        } catch (e: Exception) {
        }

        // Transit follows the same register, read and count steps, using its own preference key.
        val transitCount = Ref.IntRef()
        parentFragment.viewModel.transitCount.observe(
            parentFragment.viewLifecycleOwner,
            TransitCountObserver(transitCount, 4)
        )
        // Count the stored transit products
        val transitModel = parentFragment.viewModel
        try {
            val stored = SharedPreferenceMethods.getFromSharedPreference(transitModel.context, "transitJsonData")
            if (stored != null) {
                val json = JSONObject(stored)
                val count = FindAstroLoginState.countRemaining((if (json.has("products")) json.getJSONObject("products") else json).keys())
                transitModel.transitCount.value = count
            }
        } catch (e: Exception) {
        }

        // Combo uses the same steps with an IndexedObserver.
        val comboCount = Ref.IntRef()
        parentFragment.viewModel.comboCount.observe(
            parentFragment.viewLifecycleOwner,
            IndexedObserver(comboCount, 3)
        )
        // Count the stored combo products
        val comboModel = parentFragment.viewModel
        // Malformed JSON throws inside the try, and the combo count LiveData keeps its previous
        // value.
        try {
            val stored = SharedPreferenceMethods.getFromSharedPreference(comboModel.context, "comboJsonData")
            if (stored != null) {
                val json = JSONObject(stored)
                val count = FindAstroLoginState.countRemaining((if (json.has("products")) json.getJSONObject("products") else json).keys())
                comboModel.comboCount.value = count
            }
        } catch (e: Exception) {
        }

        ReportsTabHolder.binding!!.tabLayout.setupWithViewPager(ReportsTabHolder.binding!!.viewPager)
        // The counts are copied as Ints at this point, so later LiveData updates do not reach this
        // adapter through them.
        val pagerAdapter = ReportPagerAdapter(
            parentFragment.childFragmentManager,
            parentFragment.attachedContext,
            reportsCount.element,
            transitCount.element,
            comboCount.element
        )
        ReportsTabHolder.binding!!.viewPager.adapter = pagerAdapter
        // Up to three pages on each side of the current one stay alive, so switching among nearby
        // tabs does not rebuild them.
        ReportsTabHolder.binding!!.viewPager.offscreenPageLimit = 3
        // The type check guards the assumption that the TabLayout's first child is its
        // LinearLayout tab strip.
        val tabStrip = ReportsTabHolder.binding!!.tabLayout.getChildAt(0)
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = GradientDrawable()
            divider.setColor(Color.parseColor("#F3F3F3"))
            // The drawable's size sets the divider's intrinsic 2-pixel width, and dividerPadding
            // insets it by 10 pixels.
            divider.setSize(2, 1)
            tabStrip.dividerPadding = 10
            tabStrip.dividerDrawable = divider
        }

        ReportsTabHolder.binding!!.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the position that PageSelector compares against and applies, and a null
                // tab would throw here.
                ReportsTabHolder.currentPage = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }


}
