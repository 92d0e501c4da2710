package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A tab of the products stored under key, one a line (the transit and combo tabs). */
open class ProductTabFragment(private val key: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = TextView(inflater.context)
        list.text = productNames(inflater.context, key)
        current[key] = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (current[key] === view) current.remove(key)
    }

    companion object {
        /** The list shown for each key. */
        private val current = HashMap<String, TextView>()

        /** Reloads the list shown for key. */
        fun reload(key: String) {
            current[key]?.let { it.text = productNames(it.context, key) }
        }
    }
}
