/*
 * Returns the host activity's default ViewModel factory at call time, and requireActivity throws
 * if the fragment is not attached.
 */
package com.pridavik.mywayapp.route

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
