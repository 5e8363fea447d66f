/*
 * Turns an owner-producing function into a callable object.
 */
package com.pridavik.mywayapp.geocoding

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * The producer runs on every call, with nothing cached.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
