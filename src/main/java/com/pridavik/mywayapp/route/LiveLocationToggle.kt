/*
 * Applies the live location on or off switch. It restyles the location icon, then either stops
 * location updates, sensor listening and the user's marker, or restarts live location.
 */
package com.pridavik.mywayapp.route

import androidx.core.content.ContextCompat
import com.pridavik.mywayapp.R

class LiveLocationToggle(private val fragment: MainFragment) {

    suspend operator fun invoke(toggled: Boolean) {
        // The icon's tint and image both follow the flag, so the two always agree.
        fragment.binding.locationIcon.setColorFilter(
            ContextCompat.getColor(
                fragment.requireContext(),
                if (toggled) R.color.mainTextColor else R.color.thirdTextColor
            )
        )
        fragment.binding.locationIcon.setImageResource(
            if (toggled) {
                R.drawable.select_icon
            } else R.drawable.disabled_location
        )
        // Switching off unregisters both update sources and stops live location. It then removes
        // the marker and sets it to null, so later code sees no marker.
        if (!toggled) {
            fragment.fusedLocationClient.apply {
                removeLocationUpdates(fragment.locationCallback)
            }

            fragment.sensorManager.unregisterListener(fragment)
            fragment.stopLiveLocation()

            fragment.myMarker?.remove()
            fragment.myMarker = null
        } else if (fragment.isLiveLocationEnabled) {
            fragment.startLiveLocation()
        }
    }
}
