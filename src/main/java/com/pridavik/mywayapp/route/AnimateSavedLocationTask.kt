/*
 * Centres the map on the device's last known location, or falls back to the default location when
 * the lookup fails or yields no location.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.utils.ext.asLatLng

fun MainFragment.animateSavedLocationTask() {


    fusedLocationClient.lastLocation
        .addOnCompleteListener { task ->
            val location = if (task.isSuccessful) task.result else null
            if (location != null && task.exception == null) {
                // use current location
                moveMapToLocation(location.asLatLng())
            } else {
                // fallback to default
                useDefaultLocation()
            }
        }
}
