/*
 * Location callback that stores each new fix on the fragment and moves the user marker. It also
 * starts the ripple effect only when live location is on.
 */
package com.pridavik.mywayapp.route

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.pridavik.mywayapp.utils.ext.asLatLng

class MainFragmentLocationCallback(
    private val fragment: MainFragment
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // Results with no last location are skipped.
        locationResult.lastLocation?.let { loc ->
            fragment. userLatLng = loc.asLatLng()
            fragment. updateOrMoveMarker(fragment.  userLatLng!!)
            if (fragment. isLiveLocationEnabled) {
                // marker ripple effect icin
                fragment.rippleEffect?.start(fragment.  userLatLng!!)
            }

        }
    }
}
