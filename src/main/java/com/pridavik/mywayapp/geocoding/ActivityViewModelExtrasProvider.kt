/*
 * Gives a fragment's view models their creation extras, taken from the caller's producer when one
 * is given.
 */
package com.pridavik.mywayapp.geocoding

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Otherwise the hosting activity's default extras are used, and requireActivity throws if the
     * fragment is detached at that moment.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
