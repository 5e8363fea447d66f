/*
 * Resolves view-model creation extras, preferring a producer and otherwise asking a lazily
 * resolved owner.
 */
package com.pridavik.mywayapp.geocoding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFromLazyProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                // An owner without a default factory supplies no defaults, so Empty is returned.
                CreationExtras.Empty
            }
        }
}
