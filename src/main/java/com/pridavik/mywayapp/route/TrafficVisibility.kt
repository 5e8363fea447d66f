/*
 * Toggles the map's traffic layer; does nothing while no map exists.
 */
package com.pridavik.mywayapp.route

class TrafficVisibility(private val fragment: MainFragment) {

    suspend operator fun invoke(showTraffic: Boolean) {
        fragment.googleMap?.isTrafficEnabled = showTraffic
    }
}
