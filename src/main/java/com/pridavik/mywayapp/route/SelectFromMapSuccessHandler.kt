/*
 * Applies a non-ArcGIS geocoding result for a map pick to the fragment's address, labels and map.
 * The first item of a non-empty BaseResponse becomes fragment.address, and its text is formatted
 * before its kind and name are rewritten. The picked lat and lon then decide whether the selection
 * snaps to the item or stays at the picked point with a dashed line to it. Any other payload ends
 * the wait with a short toast. SelectFromMapEventHandler starts it through the fragment's
 * launchOnMain, since it touches views and the GoogleMap.
 */
package com.pridavik.mywayapp.route

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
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
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.castStringToKind

/**
 * handle casts event without a check, so it must be a UiEvent.Success. lat and lon must be
 * non-null whenever the item's latitude differs from lat.
 */
internal class SelectFromMapSuccessHandler(
    private val event: UiEvent,
    private val fragment: MainFragment,
    private val lat: Double?,
    private val lon: Double?
) {
    fun handle() {
        val data = (event as UiEvent.Success<*>).data

        // Because of the == true, both a null list and an empty list fall through to the toast
        // branch.
        if (data is BaseResponse<*> && data.items?.isNotEmpty() == true) {

            // The first item is cast to Placemark; any other item type throws ClassCastException.
            fragment.address = data.items.first() as Placemark
            val address = fragment.address?.name.toString()
            val kind = fragment.address?.kind.castStringToKind()
            val localityName = fragment.address?.address
            val thoroughfare = fragment.address?.apartment?.name
            val placemark = AddressFormatter.Placemark(
                address,
                kind,
                localityName,
                thoroughfare,
                false
            )
            val formatter = AddressFormatter()
            formatter.style = AddressFormatter.Style.FULL
            // The text is built before the kind and name are rewritten below, so it uses the
            // item's original values; only the title part after its first comma is passed.
            val formatted =
                formatter.string(placemark, fragment.address?.title?.substringAfter(","))
            // The kind is replaced by the lowercase name of the GeocodingItemKind derived from
            // resultType and localityType.
            fragment.address = fragment.address?.withKind(
                GeocodingItemKind.from(
                    fragment.address?.resultType,
                    fragment.address?.localityType,
                    null,
                    null
                ).name.lowercase()
            )
            fragment.address =
                fragment.address?.withName(fragment.address?.title.toString())

            // Only latitudes are compared; an equal latitude keeps the item as the selection even
            // if the longitudes differ.
            if (lat != fragment.address?.position?.lat) {
                val distance = GsonUtils.distanceBetweenTwoLatLng(
                    lat!!, lon!!,
                    fragment.address!!.position.lat,
                    fragment.address!!.position.lng
                )
                // The result times 1000 is truncated to whole meters, so 0.0599 gives 59 and
                // snaps, while 0.0601 gives 60 and draws the line.
                val distanceInMeters = (distance * 1000).toInt()
                // The previous pick's dashed line is removed in both branches.
                fragment.customPolyline?.remove()
                // Close enough: snap to the found address; otherwise draw a dashed line to it
                if (distanceInMeters < 60) {
                    fragment.binding.locationDetails.addressName.text = formatted.substringBefore(",")
                    fragment.address = fragment.address!!.withCustom(false)

                    val markerOptions = MarkerOptions()
                        .position(fragment.address!!.latLng)
                    val bitmapDrawable =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.marker_vaild_address_icon
                        )
                    // The icon is rendered to a bitmap, scaled to 50 by 50 pixels and centred on
                    // the point.
                    val bitmap = bitmapDrawable!!.toBitmap()
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(
                                bitmap,
                                50,
                                50,
                                false
                            )
                        )
                    )
                        .anchor(0.5f, 0.5f)
                    fragment.googleMap?.addMarker(markerOptions)


                    val cameraUpdate = CameraPosition
                        .Builder()
                        .target(
                            fragment.address!!.latLng
                        )
                        .zoom(fragment.googleMap?.cameraPosition?.zoom ?: 14f)
                        .build()

                    // Listening is turned off and the running search cancelled before the 600 ms
                    // move, at the current zoom or 14, so the animation does not start another
                    // lookup. SelectFromMapCameraCallback restores listening 300 ms after the move
                    // ends or is cancelled.
                    fragment.shouldListenForCameraMoves = false
                    fragment.searchJob?.cancel()
                    fragment.googleMap?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraUpdate),
                        600,
                        SelectFromMapCameraCallback(fragment)
                    )
                } else {
                    // The !! throws when the fragment has no map. The line runs from the picked
                    // point to the item, with width 4 and 5 px dashes and gaps.
                    fragment.customPolyline = fragment.googleMap?.addPolyline(
                        PolylineOptions().add(
                            LatLng(lat, lon),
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
                                arrayListOf(
                                    Dash(5f),
                                    Gap(5f)
                                )
                            )
                    )!!
                    val markerOptions = MarkerOptions()
                        .position(fragment.address!!.latLng)
                    val bitmapDrawable =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.map_litte_dots
                        )
                    val bitmap = bitmapDrawable!!.toBitmap()
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(
                                bitmap,
                                50,
                                50,
                                false
                            )
                        )
                    )
                        .anchor(0.5f, 0.5f)
                    fragment.googleMap?.addMarker(markerOptions)
                    // The selection takes the picked point truncated to six decimals and is marked
                    // custom. For example, lon 37.6173009 becomes 37617300 and then 37.6173;
                    // negatives truncate toward zero.
                    fragment.address = fragment.address!!
                        .withPosition(
                            Coordinate(
                                ((lat * 1000000.0).toInt() / 1000000.0),
                                (lon * 1000000.0).toInt() / 1000000.0
                            )
                        )
                        .withCustom(true)
                    val distanceString =
                        fragment.formatter.distanceWithUnitsString(distanceInMeters.toDouble())
                    // The label reads "~ <distance> <from text> <place name>".
                    fragment.binding.locationDetails.addressName.text =
                        "~ $distanceString ${fragment.getString(R.string.from)} ${
                            formatted.substringBefore(",")
                        }"
                }
            } else {
                // Here the label is the rewritten name, which is the item's title, not the first
                // part of the formatted text.
                fragment.binding.locationDetails.addressName.text =
                    fragment.address?.name
                fragment.address = fragment.address!!.withCustom(false)
            }


            // Every usable result ends the same way: the loading and error lines hide, and the
            // spinner and pin dot give way to the done icon.
            fragment.binding.locationDetails.loadingField.visibility = View.GONE
            fragment.binding.locationDetails.connectionErrorField.visibility =
                View.GONE
            fragment.binding.progressPin.visibility = View.INVISIBLE
            fragment.binding.imageDone.visibility = View.VISIBLE
            fragment.binding.pinDot.visibility = View.INVISIBLE
            // The detail is the formatted text after its first comma, trimmed; with no comma, the
            // whole text is shown.
            fragment.binding.locationDetails.addressDetailText.text =
                formatted.substringAfter(",").trim().toString()
            // Shows the truncated picked point in the far case and the item's position otherwise.
            fragment.binding.locationDetails.locationText.text =
                "${fragment.address?.position?.lat}, ${fragment.address?.position?.lng}"

        } else {
            // With no usable item, the spinner gives way to the pin dot and a short toast is
            // shown; the loading line and fragment.loading are left as they are.
            fragment.binding.progressPin.visibility = View.INVISIBLE
            fragment.binding.pinDot.visibility = View.VISIBLE
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.this_is_unknown_are),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
