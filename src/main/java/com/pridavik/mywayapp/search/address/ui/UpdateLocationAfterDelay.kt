/*
 * Waits 1.5 seconds, then asks the fused location client for the last location. On success with a
 * non-null location, it stores the latitude, the longitude and a combined string in Hawk.
 */
package com.pridavik.mywayapp.search.address.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.google.android.gms.tasks.Task
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.delay

 suspend fun AddressFragment.updateLocationAfterDelay() {
    delay(1500L)

    // The permission result is checked but not acted upon
    if (ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
    }

    // The listener runs later, so this suspend function returns without waiting for the location.
    fusedLocationClient.lastLocation
        .addOnCompleteListener { task: Task<Location> ->
            if (task.isSuccessful) {
                val location = task.result
                location?.let {
                    Hawk.put("userLat", it.latitude)
                    Hawk.put("userLon", it.longitude)
                    // Stored as latitude, then a comma, then longitude, so 52.1 and 4.3 give
                    // "52.1,4.3".
                    Hawk.put("current_location", "${it.latitude},${it.longitude}")
                }
            }
        }
}
