/*
 * Handles UI events from a flow. A route update makes the route view model prepare to start, and a
 * free stops check opens the subscription dialog.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel
import com.pridavik.mywayapp.subscription.SubscriptionDialogFragment
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val fragment: MainFragment) : FlowCollector<UIEvent> {

    override suspend fun emit(value: UIEvent) {
        // Events are matched by equality, and any event other than these two is ignored.
        if (value == OptimizationRouteViewModel.Event.UpdateRoute) {
            fragment.routeViewModel.prepareToStart()
        } else if (value == OptimizationRouteViewModel.Event.CheckFreeStops) {
            val dialogFragment = SubscriptionDialogFragment()
            // The dialog is shown on the activity's fragment manager under a fixed tag.
            dialogFragment.show(fragment.requireActivity().supportFragmentManager, "SubscriptionDialogFragment")
        }
    }
}
