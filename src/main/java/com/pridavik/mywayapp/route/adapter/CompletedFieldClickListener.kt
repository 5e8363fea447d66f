/*
 * Forwards a view click to the adapter's view model so that it creates a new route.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class CompletedFieldClickListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.createNewRoute()
    }
}
