/*
 * Forwards a view click to makeArrivedForHome on the adapter's view model.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class HomeArrivedListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.makeArrivedForHome()
    }
}
