/*
 * Reacts to a location-enabled result by fetching the last known location on the main thread. It
 * then asks the route view model to optimize from that location.
 */
package com.pridavik.mywayapp.route

class LocationEnabledCallback(private val fragment: MainFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // A disabled result does nothing.
        if (!enabled) {
            return
        }
        fragment.launchOnMain {

            fragment.fusedLocationClient.lastLocation.addOnCompleteListener {
                // A failed task or a null last location skips optimization without any message.
                val location = if (it.isSuccessful) it.result else null
                if (it.isSuccessful && location != null) {
                    fragment.routeViewModel.optimize(
                        true,
                        location
                    )
                }
            }
        }
    }
}
