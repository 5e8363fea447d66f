/*
 * Opens Organic Maps through om: scheme URIs. Each URI is sent in a VIEW intent with the new-task
 * flag, so a non-activity Context can start it. navigate either searches for the address text or
 * shows the coordinate labelled with the name. reveal always shows the coordinate.
 */
package com.pridavik.mywayapp.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.models.route.enums.Vehicle

class OrganicMapsNavigation(
    private val context: Context,
    private val coordinate: LatLng,
    private val name: String,
    private val address: String?,
    private val vehicle: Vehicle
)
{
    private fun makeAddressLocationURL(address: String): Uri
    {
        return Uri.Builder()
            .scheme("om")
            .authority("search")
            .appendQueryParameter("query", address)
            .build()
    }

    private fun makeCoordinateLocationURL(coordinate: LatLng, name: String): Uri
    {
        val coordinateStr = "${coordinate.latitude},${coordinate.longitude}"
        // With no authority, the coordinate pair becomes the path and the name is appended after
        // it as a separately encoded segment.
        return Uri.Builder()
            .scheme("om")
            .path(coordinateStr)
            .appendPath(name)
            .build()
    }

    private fun makeRouteURL(source: LatLng, destination: LatLng, destinationAddress: String, type: String): Uri
    {
        val s = "${source.latitude},${source.longitude}"
        val d = "${destination.latitude},${destination.longitude}"

        // saddr is fixed to Start, sll and dll carry lat,lng pairs, and type selects the routing
        // profile.
        return Uri.Builder()
            .scheme("om")
            .authority("route")
            .appendQueryParameter("sll", s)
            .appendQueryParameter("saddr", "Start")
            .appendQueryParameter("dll", d)
            .appendQueryParameter("daddr", destinationAddress)
            .appendQueryParameter("type", type)
            .build()
    }

    fun navigate(precision: OrganicNavigationPrecision)
    {
        val uri = when (precision) {
            // A null address yields a null URI, so ADDRESS navigation then opens nothing.
            OrganicNavigationPrecision.ADDRESS -> address?.let { makeAddressLocationURL(it) }
            OrganicNavigationPrecision.COORDINATE -> makeCoordinateLocationURL(coordinate, name)
        }

        uri?.let { openUrl(it) }
    }

    fun reveal()
    {
        openUrl(makeCoordinateLocationURL(coordinate, name))
    }

    private fun openUrl(url: Uri)
    {
        val intent = Intent(Intent.ACTION_VIEW, url).apply {
            // NEW_TASK lets a non-activity Context start the intent; the assignment replaces any
            // flags set before it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
