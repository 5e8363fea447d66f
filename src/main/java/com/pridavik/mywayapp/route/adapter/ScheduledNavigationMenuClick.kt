/*
 * Click handler for a scheduled row's menu button; it forwards the bound step to
 * goToNavigationMenu.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledNavigationMenuClick(private val adapter: CurrentRouteAdapter, private val step: Step) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.goToNavigationMenu(step)
    }
}
