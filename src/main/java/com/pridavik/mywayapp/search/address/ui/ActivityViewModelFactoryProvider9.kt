/*
 * Returns the host activity's default ViewModel factory, read again on each call.
 */
package com.pridavik.mywayapp.search.address.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider9(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
