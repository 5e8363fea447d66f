/*
 * Forwards a view click to makeArrivedForEnd on the adapter's view model, ignoring the view.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class FooterArrivedForEndListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.makeArrivedForEnd()
    }
}
