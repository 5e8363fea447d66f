/*
 * Returns the hosting activity's default view-model factory, read afresh each time the function is
 * invoked.
 */
package com.pridavik.mywayapp.geocoding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderSecond(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Throws through requireActivity when the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
