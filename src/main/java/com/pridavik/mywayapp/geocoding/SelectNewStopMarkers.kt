/*
 * Redraws the pager map fragment's markers from its stored marker options.
 */
package com.pridavik.mywayapp.geocoding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class SelectNewStopMarkers(private val fragment: PagerMapFragment) {

    fun update(scope: CoroutineScope) {
        // A cancelled scope skips the redraw entirely.
        if (!scope.isActive) return
        if (fragment.markerOptionsList.isNotEmpty()) {
            // Clearing removes everything drawn on the map, and a null map makes these calls do
            // nothing.
            fragment.googleMap?.clear()
            // Options are added in reverse order, so the list's first option is added last.
            for (markerOption in fragment.markerOptionsList.reversed()) {
                fragment.googleMap?.addMarker(markerOption)
            }
        }
    }
}
