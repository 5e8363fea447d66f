/*
 * Forwards a view click to completeRoute on the adapter's view model, always passing false.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class CompletedButtonClickListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.completeRoute(false)
    }
}
