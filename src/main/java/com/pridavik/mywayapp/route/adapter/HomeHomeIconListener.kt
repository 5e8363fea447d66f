/*
 * Forwards a view click to onClickedHomeIcon with the captured step, shared with the finish and
 * footer listeners.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class HomeHomeIconListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedHomeIcon(step)
    }

}
