/*
 * Produces ViewModel creation extras, preferring the caller's producer and otherwise using the
 * host activity's defaults.
 */
package com.pridavik.mywayapp.route

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Null only when no producer was passed, since the producer itself returns non-null
        // extras.
        val extrasProducer = extrasProducer?.invoke()
        if (extrasProducer != null) return extrasProducer

        // Fall back to the activity's default creation extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
