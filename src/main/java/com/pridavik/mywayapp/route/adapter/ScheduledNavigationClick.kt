/*
 * Click handler for a scheduled row's navigation button; it forwards the bound step to
 * goToNavigation.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledNavigationClick(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.goToNavigation(step)
    }
}
