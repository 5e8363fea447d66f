/*
 * Exposes the view-model store of a lazily resolved owner.
 */
package com.pridavik.mywayapp.geocoding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy owner; later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
