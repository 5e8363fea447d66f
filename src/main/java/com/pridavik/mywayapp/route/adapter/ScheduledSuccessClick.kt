/*
 * Click handler shared by a scheduled row's success and done buttons; it reports StepState.Success
 * for the bound step through onClickedStatus.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState

class ScheduledSuccessClick(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedStatus(step, StepState.Success)
    }
}
