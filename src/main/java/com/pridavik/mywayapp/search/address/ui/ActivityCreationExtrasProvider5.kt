/*
 * Yields CreationExtras from the given producer, falling back to the host activity's defaults.
 */
package com.pridavik.mywayapp.search.address.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider5(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer or a null result falls back; requireActivity throws while the fragment
        // is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
