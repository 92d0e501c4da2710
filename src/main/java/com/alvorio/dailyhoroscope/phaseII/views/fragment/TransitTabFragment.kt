package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The transit tab: the stored transit products, one a line. */
class TransitTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = TextView(inflater.context)
        list.text = productNames(inflater.context, "transitJsonData")
        current = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (current === view) current = null
    }

    companion object {
        private var current: TextView? = null

        /** Reloads the shown list when its page is selected. */
        @JvmStatic
        fun onPageSelected() {
            current?.let { it.text = productNames(it.context, "transitJsonData") }
        }
    }
}
