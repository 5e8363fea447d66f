/*
 * Click handler for a scheduled row's arrival button; it sets the bound step to StepState.Arrived
 * through routeViewModel.changeStopState.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState

class ScheduledArrivedClick(private val adapter: CurrentRouteAdapter, private val step: Step) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.changeStopState(step, StepState.Arrived)
    }
}
