/*
 * Forwards a view click to the view model's home-icon handler with the step captured at
 * construction.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class FinishHomeIconListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedHomeIcon(step)
    }
}
