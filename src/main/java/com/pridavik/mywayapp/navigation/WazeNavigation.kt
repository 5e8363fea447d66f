package com.pridavik.mywayapp.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.Location

class WazeNavigation(
    private val context: Context,
    private val location: Location,
    private val address: String?
)
{
    private fun makeCoordinateUrl(location: Location, navigate: Boolean): Uri
    {
        val url = "waze://?ll=${location.x},${location.y}"
        return if (navigate) Uri.parse("$url&navigate=yes") else Uri.parse(url)
    }

    private fun makeAddressUrl(address: String, location: Location, navigate: Boolean): Uri
    {
        // Uri.encode keeps spaces and commas unescaped, so an address like Main St 5, Springfield
        // stays readable in q.
        val url = "waze://?q=${Uri.encode(address, " ,")}&ll=${location.x},${location.y}"
        return if (navigate) Uri.parse("$url&navigate=yes") else Uri.parse(url)
    }

    fun navigate(precision: NavigationPrecisionEnum)
    {
        val uri = when (precision) {
            NavigationPrecisionEnum.ADDRESS -> {
                // A null or empty address falls back to the coordinate link, so ADDRESS precision
                // still navigates.
                if (!address.isNullOrEmpty()) makeAddressUrl(address, location, true)
                else makeCoordinateUrl(location, true)
            }
            else -> makeCoordinateUrl(location, true)
        }

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun reveal()
    {
        val uri = makeCoordinateUrl(location, false)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
