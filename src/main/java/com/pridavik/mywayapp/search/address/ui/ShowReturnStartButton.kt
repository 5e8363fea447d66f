package com.pridavik.mywayapp.search.address.ui

import android.view.View
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.NavigationSource

fun AddressFragment.showReturnStartButton(route: Route) {
    // If we're coming from "change end address" and the route has a start, show "return to start" button
    if (this.navSource == NavigationSource.CHANGE_END_ADDRESS && route.hasStart) {
        // The button is only ever made visible here, never hidden again.
        binding.returnStartBtn.visibility = View.VISIBLE
    }
}
