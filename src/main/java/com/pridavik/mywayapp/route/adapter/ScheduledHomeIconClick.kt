/*
 * Click handler for a scheduled row's stop number; it forwards the bound step to
 * onClickedHomeIcon.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledHomeIconClick(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedHomeIcon(step)
    }
}
