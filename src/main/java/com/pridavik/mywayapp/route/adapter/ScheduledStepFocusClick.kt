/*
 * Root-click handler for scheduled rows. It reads model.isFocused when the click happens, not when
 * it was bound, and passes it with the step to onClickedStep.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel

class ScheduledStepFocusClick(
    private val adapter: CurrentRouteAdapter,
    private val step: Step,
    private val model: ViewRouteModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedStep(step, model.isFocused)
    }
}
