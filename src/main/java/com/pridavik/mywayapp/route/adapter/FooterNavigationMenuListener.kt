/*
 * Forwards a view click to goToNavigationMenu with the captured step, as
 * HomeNavigationMenuListener also does.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class FooterNavigationMenuListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.goToNavigationMenu(step)
    }
}
