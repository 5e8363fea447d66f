/*
 * Click handler for a scheduled row's undo button; it passes the bound step to
 * routeViewModel.undoStopState.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledUndoStopClick(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.undoStopState(step)
    }
}
