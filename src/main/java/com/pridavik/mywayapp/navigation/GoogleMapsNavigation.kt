/*
 * Opens Google Maps directions to a step's destination by building a maps.google.com URL and
 * sending it in a VIEW intent restricted to the Google Maps package. The destination label comes
 * from the step's placemark address and the travel mode from the vehicle. The precision passed to
 * navigate decides whether the address text or the coordinates go into daddr.
 */
package com.pridavik.mywayapp.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.Step

class GoogleMapsNavigation(
    private val context: Context,
    private val vehicle: Vehicle,
    private val coordinate: LatLng,
    step: Step,
)
{
    /**
     * Empty when the placemark has no address, so the address URL then carries an empty daddr.
     */
    private val name = step.task.placemark.address?.label ?: ""

    private fun getDirectionsMode(): String
    {
        return when (vehicle)
        {
            // All four motor vehicle types share the driving mode; the when is exhaustive, so a
            // new Vehicle entry must be added here.
            Vehicle.CAR, Vehicle.TRUCK, Vehicle.VAN, Vehicle.SMALLTRUCK -> "driving"
            Vehicle.BICYCLE -> "bicycling"
            Vehicle.PEDESTRIAN -> "walking"
        }
    }

    private fun makeCoordinateURL(coordinate: LatLng, name: String, directionsMode: String): Uri
    {
        val coordinateString = "${coordinate.latitude},${coordinate.longitude}"

        return Uri.Builder()
            .scheme("http")
            .authority("maps.google.com")
            .path("maps")
            .appendQueryParameter("daddr", "$name@$coordinateString")
            .appendQueryParameter("directionsmode", directionsMode)
            .build()
    }

    private fun makeAddressURL(address: String, directionsMode: String): Uri
    {
        return Uri.Builder()
            .scheme("http")
            .authority("maps.google.com")
            .path("maps")
            .appendQueryParameter("daddr", address)
            .appendQueryParameter("directionsmode", directionsMode)
            .build()
    }

    fun navigate(precision: NavigationPrecisionEnum)
    {
        val uri = when (precision) {
            // Any precision other than ADDRESS falls through to the coordinate URL.
            NavigationPrecisionEnum.ADDRESS -> makeAddressURL(name, getDirectionsMode())
            else -> makeCoordinateURL(coordinate, name, getDirectionsMode())
        }

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }

        // resolveActivity returns null when nothing in the Maps package handles the URI, so a
        // toast is shown instead of starting an unresolvable intent.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "Google Maps app is not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
