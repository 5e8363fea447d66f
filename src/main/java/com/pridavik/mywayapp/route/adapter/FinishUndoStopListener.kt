/*
 * Forwards a view click to undoStopState with the captured step, the same call
 * FooterUndoStopListener makes.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class FinishUndoStopListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.undoStopState(step)
    }
}
