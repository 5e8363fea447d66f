/*
 * Click handler for a scheduled row's failure button; it reports StepState.Failed for the bound
 * step through onClickedStatus.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState

class ScheduledFailedClick(private val adapter: CurrentRouteAdapter, private val step: Step) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedStatus(step, StepState.Failed)
    }
}
