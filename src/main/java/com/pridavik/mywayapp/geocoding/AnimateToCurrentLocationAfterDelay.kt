/*
 * Waits two seconds, then moves the fragment's map camera to the device's last known location at
 * zoom 14, but only if fine or coarse location permission is granted. The location arrives
 * asynchronously through the fused client's completion listener, so the camera moves after this
 * function has returned.
 */
package com.pridavik.mywayapp.geocoding

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

suspend fun PagerMapFragment.animateToCurrentLocationAfterDelay() {
    delay(2000)

    // Проверяем, есть ли разрешения
    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        return // нет прав — не дёргаем LocationServices
    }

    fusedLocationClient.lastLocation
        .addOnCompleteListener { task ->
            val location: Location? = if (task.isSuccessful) task.result else null
            // A successful task can still return a null location; in that case the camera stays
            // put and nothing is logged.
            if (location != null && task.exception == null) {
                val currentLatLng = LatLng(location.latitude, location.longitude)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f))
            } else {
                task.exception?.let { Log.w("PagerMapFragment", "Last location unavailable", it) }
            }
        }
}
