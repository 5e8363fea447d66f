/*
 * Forwards a view click to goToNavigation with the captured step; the clicked view itself is
 * ignored.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class HomeNavigationListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.goToNavigation(step)

    }
}
