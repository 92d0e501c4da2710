/*
 * Hosts the reports screen and keeps its binding and itself in the shared ReportsTabHolder statics
 * rather than in fields, so helpers such as SetUpViewPagerCoroutine and PageSelector can reach
 * them. onAttach stores the context and onCreateView stores the inflater. onViewCreated shows the
 * progress bar, observes dataLoaded and starts loadReports. onDestroyView clears the shared
 * binding and fragment. Page switching goes through the companion PageSelector, which reads the
 * menuVisible flag mirrored from setMenuVisibility.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.ReportParentBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.IndexedObserver
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.ViewPagerStatusInterface
import com.payu.socketverification.util.ReportsTabHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportParentFragment : BaseFragment(),ViewPagerStatusInterface {

    val viewModel: ReportViewModel by viewModels()
    /**
     * Kept for the pager adapter and for the screen-view tracking in onPause.
     */
    var attachedContext: Context? = null
    /**
     * Lets later code inflate a new binding when the shared static has been cleared.
     */
    var savedInflater: LayoutInflater? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        // The binding, the status listener and the current page are kept in shared statics
        ReportsTabHolder.fragment = this

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        ReportsTabHolder.binding = ReportParentBinding.inflate(inflater)
        // Set again for a view rebuilt while attached, since onDestroyView clears it.
        ReportsTabHolder.fragment = this
        savedInflater=inflater
        return ReportsTabHolder.binding!!.root
    }

    /**
     * After this the shared binding is null, so setViewPagerStatus must not run until a new view
     * is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ReportsTabHolder.binding = null
        if (ReportsTabHolder.fragment != null) {
            ReportsTabHolder.fragment=null
        }
    }
    override fun onPause() {
        super.onPause()
        // The tracking call runs on the IO dispatcher, so onPause is not held up by it.
        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setScreenViewActions(attachedContext, "Reports", "", "Home Screen")
        }    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is inflated again from the saved inflater only when the shared static is
        // null.
        if (ReportsTabHolder.binding == null) {
            savedInflater?.let { ReportsTabHolder.binding = ReportParentBinding.inflate(it) }
        }
        try {
            ReportsTabHolder.binding?.progressBar?.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
        if (ReportsTabHolder.binding == null) {
            savedInflater?.let { ReportsTabHolder.binding = ReportParentBinding.inflate(it) }
        }
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // rebuilt view does not pile up observers.
        viewModel.dataLoaded.observe(viewLifecycleOwner, IndexedObserver(this, 2))
        viewModel.loadReports()
    }


    /**
     * These are static: one PageSelector and one visibility flag serve every instance of this
     * fragment.
     */
    companion object {
        @JvmField
        val pageSelector = PageSelector()
        @JvmField
        var menuVisible = false
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The qualifier is needed because the parameter shadows the companion field.
        Companion.menuVisible = menuVisible
    }

    /**
     * Needs a live view, because the binding is dereferenced with !!.
     */
    override fun setViewPagerStatus(status: Boolean) {
        ReportsTabHolder.binding!!.viewPager .setPagingEnabled(status)
    }
    /**
     * Runs the tab's static selection hook and then moves the pager to
     * ReportsTabHolder.currentPage.
     */
    class PageSelector {

        fun applyCurrentPage() {
            // Pages other than 0, 1 and 2 run no hook, but the pager is still moved to them.
            when (ReportsTabHolder.currentPage) {
                0 -> ReportsTabFragment.onPageSelected()
                1 -> TransitTabFragment.onPageSelected()
                2 -> ComboTabFragment.onPageSelected()
            }
            ReportsTabHolder.binding?.viewPager?.currentItem = ReportsTabHolder.currentPage
        }

        /**
         * When the menu is visible the page is always applied again; otherwise only a change
         * counts. For example, with currentPage 1 and selectPage(1, ...), nothing happens when
         * menuVisible is false, while TransitTabFragment.onPageSelected runs and the pager goes to
         * 1 when it is true.
         */
        @Synchronized
        fun selectPage(page: Int, position: Int, label: String, tag: String) {
            if (menuVisible) {
                ReportsTabHolder.currentPage = page
                applyCurrentPage()
            } else if (ReportsTabHolder.currentPage != page) {
                ReportsTabHolder.currentPage = page
                applyCurrentPage()
            }
        }
    }
}
