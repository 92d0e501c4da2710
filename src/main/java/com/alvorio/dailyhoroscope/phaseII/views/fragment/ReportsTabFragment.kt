/*
 * Reports tab, plus a shared helper that lists product names from stored JSON. The tab reads its
 * ReportViewModel from the parent fragment's store and keeps a static reference to the instance
 * whose view is alive. onPageSelected can therefore refresh that view's text from the stored data.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel
import org.json.JSONObject

/** The reports tab: the stored report products, one a line. Shares the parent's ReportViewModel. */
class ReportsTabFragment : Fragment() {
    /**
     * Lazy, so the parent is looked up only on first use, after attach. requireParentFragment
     * throws if this fragment is not nested in another fragment.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { requireParentFragment() }
    /**
     * The store, creation extras and factory all come from the parent, so this tab and the parent
     * share one ReportViewModel instance.
     */
    val viewModel: ReportViewModel by createViewModelLazy(
        ReportViewModel::class,
        { ownerLazy.value.viewModelStore },
        ViewModelCreationExtrasProvider(ownerLazy),
        ViewModelFactoryProvider(this, ownerLazy)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = TextView(inflater.context)
        list.text = productNames(viewModel.context, "reportsJsonData")
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only once the view exists and cleared in onDestroyView, so current.view is non-null
        // whenever onPageSelected uses it.
        current = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a newer instance from being cleared by an older one that is
        // destroyed later.
        if (current === this) current = null
    }

    companion object {
        private var current: ReportsTabFragment? = null

        /** Reloads the shown list when its page is selected. */
        @JvmStatic
        fun onPageSelected() {
            current?.let { (it.view as TextView).text = productNames(it.viewModel.context, "reportsJsonData") }
        }
    }
}

/** Names of the products stored under key (keys of "products" when present, else of the whole object). */
internal fun productNames(context: Context, key: String): String = try {
    // A missing or malformed value makes the parse throw, and the catch returns "". For example,
    // {"products":{"A":1,"B":2}} gives "A\nB", while {"X":1} gives "X".
    val json = JSONObject(SharedPreferenceMethods.getFromSharedPreference(context, key))
    (if (json.has("products")) json.getJSONObject("products") else json).keys().asSequence().joinToString("\n")
} catch (e: Exception) {
    ""
}
