/*
 * Forwards a view click to the view model's finish handler with the captured step and the model's
 * isFocused value, which is read when the click happens, not when the listener is built.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel

class FinishClickListener(
    private val adapter: CurrentRouteAdapter,
    private val step: Step,
    private val model: ViewRouteModel,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedFinished(step, model.isFocused)
    }
}
