/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment.
 */
package com.pridavik.mywayapp.search.address.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// activityViewModels() expansion
class ActivityViewModelStoreProvider1(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
