/*
 * Passes a non-null emitted route to selectNewStop while the fragment is attached.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.models.route.Route

fun PagerMapFragment.onRouteEmitted(route: Route?) {
    if (isAdded) {
        route?.let { selectNewStop(it) }
    }
}
