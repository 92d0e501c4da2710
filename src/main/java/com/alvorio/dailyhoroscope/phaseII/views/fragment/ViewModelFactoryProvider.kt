/*
 * Supplies a ViewModelProvider.Factory on demand, resolving the lazy owner only when invoked.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: ReportsTabFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // The owner's default factory is used when it has one; otherwise the ReportsTabFragment's
        // own default factory is returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.let { hasFactory ->
            hasFactory.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
