/*
 * Animates the map camera to the device's last known location at zoom 16 and caches that location
 * in Hawk. Nothing happens when the lookup fails or returns no location.
 */
package com.pridavik.mywayapp.route

import com.google.android.gms.maps.CameraUpdateFactory
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.utils.ext.asLatLng

fun MainFragment.animateToCurrentLocationTask() {
        fusedLocationClient.lastLocation
            .addOnCompleteListener { task ->
                val location = if (task.isSuccessful) task.result else null
                if (location != null && task.exception == null) {
                    isLiveLocationEnabled = true
                    val latLng = location.asLatLng()
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        16f
                    )

                    // The full location and its latitude and longitude are stored under separate
                    // keys.
                    Hawk.put("userLocation", location)
                    Hawk.put("userLat", location.latitude)
                    Hawk.put("userLon", location.longitude)
                    // These flags are set even when googleMap is null and the animation is
                    // skipped.
                    hasAnimatedToCurrentLocation = true
                    googleMap?.animateCamera(cameraUpdate)
                }
            }
}
