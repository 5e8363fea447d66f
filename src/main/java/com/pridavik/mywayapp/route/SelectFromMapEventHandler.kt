/*
 * Takes each geocoding event for a point picked on the map and applies it to the fragment's labels
 * and map. ArcGIS reverse-geocode results are handled here inside the given scope on the main
 * dispatcher. Any other success payload goes to SelectFromMapSuccessHandler through the fragment's
 * launchOnMain, and errors choose between SelectFromMapErrorHandler and a plain end of the wait.
 * It reads and writes shared fragment state: address, loading, customPolyline, mapMarker,
 * searchJob and shouldListenForCameraMoves. When it snaps to the geocoded point, it turns camera
 * listening off before animating, and SelectFromMapCameraCallback turns it back on.
 */
package com.pridavik.mywayapp.route

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseGeocodeResponse
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.toPlacemark
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.castStringToKind
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 /**
  * lat and lon are the picked point. Both are forced with !! whenever the geocoded latitude
  * differs from lat, so in that case they must be non-null.
  */
 internal class SelectFromMapEventHandler(
    private val fragment: MainFragment,
    private val scope: CoroutineScope,
    private val lat: Double?,
    private val lon: Double?,

    ) {

    /**
     * Loading and Empty are ignored; only Success and Error change the screen.
     */
    fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.Loading -> {
            }
            is UiEvent.Success<*> -> {
                // The ArcGIS type is checked first, so such a response never reaches
                // SelectFromMapSuccessHandler, which only accepts a BaseResponse with items.
                if (event.data is ArcGisReverseGeocodeResponse) handleArcGis(event)
                else fragment.launchOnMain {
                    SelectFromMapSuccessHandler(
                        event,
                        fragment,
                        lat,
                        lon
                    ).handle()
                }
            }
            is UiEvent.Error<*> -> {

                // Only a missing network shows the connection error. Any other failure ends the
                // wait: the loading line and the pin's spinner go and the pin dot comes back.
                if (!fragment.requireContext().isNetworkAvailable()) {
                    scope.launch(Dispatchers.Main) {
                        SelectFromMapErrorHandler(
                            fragment
                        ).handle()
                    }
                    // Here loading is cleared at once, before the launched error handler runs; in
                    // the other branch it is cleared inside the coroutine along with the view
                    // changes.
                    fragment.loading = false
                } else scope.launch(Dispatchers.Main) {
                    fragment.binding.locationDetails.loadingField.visibility = View.GONE
                    fragment.binding.progressPin.visibility = View.INVISIBLE
                    fragment.binding.pinDot.visibility = View.VISIBLE
                    fragment.loading = false
                }
            }
            is UiEvent.Empty -> {
            }
        }
    }

    /**
     * ArcGIS reverse-geocode result for the picked point.
     */
    private fun handleArcGis(event: UiEvent.Success<*>) {
        scope.launch(Dispatchers.Main) {
            val data = event.data
            val response = when (data) {
                is ArcGisReverseGeocodeResponse -> data
                else -> null
            }
            // A location y of exactly 0.0 is handled like a missing response: only the loading
            // line is made visible and loading is cleared, and the spinner, dot and done icon stay
            // as they are.
            if (response == null || response.location.y == 0.0) {
                launch(Dispatchers.Main) {
                    fragment.binding.locationDetails.let {
                        it.loadingField.visibility = View.VISIBLE
                    }
                }
                fragment.loading = false
            } else {
                // The toPlacemark result becomes fragment.address before formatting, because the
                // formatter reads its name, kind, address and apartment name. The resulting text's
                // first comma part is the place name and the rest is the detail.
                val address = response.toPlacemark().let {
                    fragment.address = it

                    val addressString = fragment.address?.name.toString()

                    val placemark = AddressFormatter.Placemark(
                        addressString,
                        fragment.address?.kind.castStringToKind(),
                        fragment.address?.address,
                        fragment.address?.apartment?.name,
                        false
                    )

                    val addressFormatter = AddressFormatter()
                    addressFormatter.style = AddressFormatter.Style.FULL

                    // Only the title part after its first comma is passed. A title with no comma
                    // is passed whole, because substringAfter returns the original string when the
                    // delimiter is missing.
                    addressFormatter.string(
                        placemark,
                        fragment.address?.title?.substringAfter(",")
                    )
                }

                // Only latitudes are compared, so an equal latitude keeps the geocoded address as
                // the selection even if the longitudes differ.
                if (lat != fragment.address?.position?.lat) {
                    // The result times 1000 is truncated to whole meters: 0.0599 gives 59 and
                    // snaps, while 0.0601 gives 60 and draws the line.
                    val distance = (GsonUtils.distanceBetweenTwoLatLng(
                        lat!!,
                        lon!!,
                        fragment.address!!.position.lat,
                        fragment.address!!.position.lng
                    ) * 1000).toInt()

                    // The previous pick's dashed line is removed in both branches, so it does not
                    // stay behind.
                    fragment.customPolyline?.remove()
                    // Under 60 meters the geocoded address is used as the selected point
                    if (distance < 60) {

                        fragment.binding.locationDetails.addressName.text =
                            address?.substringBefore(",")?.let { it }
                        // When snapping, the geocoded place itself is the selection, so it keeps
                        // its own position and is not marked custom.
                        fragment.address = fragment.address!!.withCustom(false)
                        val markerOptions = MarkerOptions()
                        markerOptions.position(fragment.address!!.latLng)
                        val drawable =
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.marker_vaild_address_icon
                            )
                        // The drawable is rendered to a bitmap and scaled to 50 by 50 pixels
                        // without filtering; the 0.5, 0.5 anchor centres it on the point.
                        val markerIcon =
                            drawable!!.toBitmap().let { bitmap ->
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    50,
                                    50,
                                    false
                                )
                            }.let { scaledBitmap -> BitmapDescriptorFactory.fromBitmap(scaledBitmap) }
                        markerOptions.icon(markerIcon).anchor(0.5f, 0.5f)
                        fragment.googleMap?.addMarker(markerOptions)
                        val builder = CameraPosition.Builder()
                        builder.target(fragment.address!!.latLng)
                        val currentZoomLevel =
                            fragment.googleMap?.cameraPosition?.zoom ?: 14f
                        builder.zoom(currentZoomLevel)
                        // Listening is turned off and any running search cancelled before the 600
                        // ms move, at the current zoom or 14, so the animation does not start a
                        // new lookup. SelectFromMapCameraCallback restores listening 300 ms after
                        // the move ends or is cancelled.
                        fragment.shouldListenForCameraMoves = false
                        fragment.searchJob?.cancel()
                        fragment.googleMap?.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                builder.build()
                            ), 600, SelectFromMapCameraCallback(fragment)
                        )

                    } else {
                        // From 60 m up, a dashed line runs from the picked point to the address,
                        // with width 4 and 5 px dashes and gaps. The !! on addPolyline throws if
                        // the fragment has no map.
                        val polylineOption = PolylineOptions()
                        polylineOption.add(
                            lat.let { LatLng(it, lon!!) },
                            fragment.address!!.latLng
                        )
                            .color(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.mainColor
                                )
                            )
                            .width(4f)
                            .pattern(
                                listOf(
                                    Dash(5f),
                                    Gap(5f)
                                )
                            )

                        fragment.customPolyline =
                            fragment.googleMap?.addPolyline(polylineOption)!!

                        val markerOptions = MarkerOptions()
                        markerOptions.position(fragment.address!!.latLng)
                        val drawable =
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.map_litte_dots
                            )
                        val markerIcon =
                            drawable!!.toBitmap().let { bitmap ->
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    50,
                                    50,
                                    false
                                )
                            }.let { scaledBitmap -> BitmapDescriptorFactory.fromBitmap(scaledBitmap) }
                        markerOptions.icon(markerIcon).anchor(0.5f, 0.5f)
                        fragment.mapMarker = fragment.googleMap?.addMarker(
                            markerOptions
                        )

                        // The selection moves to the picked point, truncated (not rounded) to six
                        // decimals, and is marked custom. For example, 55.7558269 becomes 55755826
                        // and then 55.755826; negatives truncate toward zero.
                        fragment.address =
                            fragment.address?.withPosition(
                                Coordinate(
                                    (lat * 1e6).toInt().toDouble() / 1e6,
                                    (lon!! * 1e6).toInt().toDouble() / 1e6
                                )
                            )
                                ?.withCustom(true)
                        // The label reads "~ <distance> <from text> <place name>", using the
                        // whole-meter distance.
                        fragment.binding.locationDetails.addressName.text =
                            "~ ${
                                fragment.formatter.distanceWithUnitsString(distance.toDouble())
                            } ${fragment.getString(R.string.from)} ${
                                address?.substringBefore(
                                    ","
                                )?.let { it }
                            }"
                    }

                } else {
                    fragment.binding.locationDetails.addressName.text =
                        address?.substringBefore(",")?.let { it }
                    fragment.address = fragment.address!!.withCustom(false)
                }

                fragment.binding.locationDetails.apply {
                    loadingField.visibility = View.GONE
                    connectionErrorField.visibility = View.GONE
                }
                fragment.binding.apply {
                    progressPin.visibility = View.INVISIBLE
                    imageDone.visibility = View.VISIBLE
                    pinDot.visibility = View.INVISIBLE
                }
                // The detail is the formatted text after its first comma, trimmed; "Main St 5,
                // Springfield" splits into "Main St 5" and "Springfield". With no comma, both the
                // name and the detail show the whole text.
                fragment.binding.locationDetails.addressDetailText.text =
                    address?.substringAfter(",")?.trim()

                // Shows the truncated picked point in the far case and the geocoded position
                // otherwise.
                fragment.binding.locationDetails.locationText.text =
                    "${fragment.address?.position?.lat}, ${fragment.address?.position?.lng}"
            }
        }
    }
}
