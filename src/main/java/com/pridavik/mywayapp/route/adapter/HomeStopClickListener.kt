/*
 * Forwards a view click to the view model's home-stop click handler, ignoring the clicked view.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class HomeStopClickListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onHomeStopClicked()
    }
}
