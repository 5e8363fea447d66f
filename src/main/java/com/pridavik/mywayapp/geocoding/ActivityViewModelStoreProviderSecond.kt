/*
 * Returns the host activity's view-model store, looked up on every invoke.
 */
package com.pridavik.mywayapp.geocoding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderSecond(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Detached fragments make requireActivity throw here.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
