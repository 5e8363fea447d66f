/*
 * Click handler for a skipped row's done button. It reports StepState.Arrived through
 * onClickedStatusForSkip rather than the regular status call.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState

class SkipArrivedForSkipClick(private val adapter: CurrentRouteAdapter, private val step: Step) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedStatusForSkip(step, StepState.Arrived)
    }
}
