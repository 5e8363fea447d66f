/*
 * Forwards a view click to the view model's status handler and marks the captured step as Failed,
 * the counterpart of the success listener.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState

class FinishFailedStatusListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedStatus(step, StepState.Failed)
    }
}
