/*
 * Forwards a view click to the view model's end-stop click handler.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class FooterEndStopListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onEndStopClicked()
    }
}
