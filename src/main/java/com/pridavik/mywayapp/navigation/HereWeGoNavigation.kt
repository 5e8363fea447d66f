/*
 * Builds share.here.com links for the HERE WeGo app and opens them with plain VIEW intents,
 * implementing MapNavigation. navigate requests a route from the user's current location to the
 * coordinate. The vehicle is mapped to a one-letter mode, and road restrictions are turned into a
 * comma list of features to avoid. reveal only shows the point on a map at a fixed zoom.
 */
package com.pridavik.mywayapp.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng

/**
 * HERE WeGo implementation of MapNavigation.
 */
class HereWeGoNavigation(
    private val context: Context,
    private val coordinate: LatLng,
    private val name: String?,
    private val vehicle: Vehicle2,
    private val restrictions: List<RoadRestriction>
) : MapNavigation {

    private val baseUrl: Uri = Uri.parse("https://share.here.com/")

    /**
     * Exhaustive over Vehicle2, so each new vehicle type needs a mode letter here.
     */
    private fun getMode(): String = when (vehicle) {
        Vehicle2.CAR, Vehicle2.TRUCK, Vehicle2.VAN, Vehicle2.SMALL_TRUCK -> "d"
        Vehicle2.PEDESTRIAN -> "w"
        Vehicle2.BICYCLE -> "b"
    }

    private fun getAvoid(): String? {
        // Ferries expand to two avoid values, so TOLLS plus FERRIES gives
        // tollroad,boatFerry,railFerry; a restriction listed twice repeats its values.
        val avoids = restrictions.flatMap { restriction ->
            when (restriction) {
                RoadRestriction.TOLLS -> listOf("tollroad")
                RoadRestriction.FERRIES -> listOf("boatFerry", "railFerry")
                RoadRestriction.HIGHWAYS -> listOf("motorway")
            }
        }
        // Returning null lets the builder leave out the a parameter entirely when nothing is
        // avoided.
        return if (avoids.isEmpty()) null else avoids.joinToString(",")
    }

    private fun makeCoordinateUri(coordinate: LatLng, name: String?, mode: String, avoid: String?): Uri {
        // A null name still leaves a trailing comma, giving for example 48.1,17.1, as the segment.
        val coordStr = "${coordinate.latitude},${coordinate.longitude},${name ?: ""}"
        val uriBuilder = baseUrl.buildUpon()
            .appendPath("r")
            .appendPath("mylocation")
            .appendPath(coordStr)
            .appendQueryParameter("m", mode)

        avoid?.let { uriBuilder.appendQueryParameter("a", it) }

        return uriBuilder.build()
    }

    /**
     * Zoom level defaults to 13 when the caller gives none.
     */
    private fun makeLocationUri(coordinate: LatLng, name: String?, zoom: Int = 13): Uri {
        val coordStr = "${coordinate.latitude},${coordinate.longitude},${name ?: ""}"
        return baseUrl.buildUpon()
            .appendPath("l")
            .appendPath(coordStr)
            .appendQueryParameter("z", zoom.toString())
            .build()
    }

    override fun getApp(): NavigationApp = NavigationApp.HERE

    override fun navigate(precision: NavigationPrecision) {
        val uri = makeCoordinateUri(coordinate, name, getMode(), getAvoid())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    override fun reveal() {
        val uri = makeLocationUri(coordinate, name)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * Always true; unlike the Google Maps class, no resolveActivity check is made before
     * startActivity.
     */
    override fun canNavigate(): Boolean = true
}
