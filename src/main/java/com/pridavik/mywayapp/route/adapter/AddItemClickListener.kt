/*
 * Forwards a view click to the route view model's add-item handler.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View

class AddItemClickListener(private val adapter: CurrentRouteAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onAddItemClicked()
    }
}
