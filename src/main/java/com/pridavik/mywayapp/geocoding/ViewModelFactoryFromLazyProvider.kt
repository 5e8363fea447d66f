/*
 * Chooses a view-model factory, taking the lazy owner's default factory when it has one and
 * otherwise the fragment's.
 */
package com.pridavik.mywayapp.geocoding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFromLazyProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner on its first use.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Null here makes the elvis fall back to the fragment's own default factory.
                null
            }
        } ?: fragment.defaultViewModelProviderFactory
}
