/*
 * Flow collector that shares the app with each non-null emitted text, then clears the share event
 * in the view model.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.common.view.shareTheApp
import kotlinx.coroutines.flow.FlowCollector

class ShareEventCollector(
    private val fragment: MainFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {

        if (value == null) return

        shareTheApp(fragment.requireActivity(),value)

        fragment.routeViewModel.clearShareEvent()
    }
}
