/*
 * Click handler for a scheduled row's next button; it asks routeViewModel to make the bound step
 * active.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledMakeActiveClick(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.makeActive(step)
    }
}
