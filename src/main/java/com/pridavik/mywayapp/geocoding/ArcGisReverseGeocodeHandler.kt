/*
 * Applies one reverse-geocode UI event, fixed at construction, to the views of PagerMapFragment. A
 * loading event hides the empty, invalid and error views and shows the marker dot. A success
 * carrying an ArcGIS response with a nonzero y coordinate is turned into a placemark and stored as
 * the fragment's address. Its title and country are then written into the bottom sheet, and any
 * other success shows an "unknown area" toast.
 */
package com.pridavik.mywayapp.geocoding

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseGeocodeResponse
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.toPlacemark
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ViewExt

/**
 * The event is bound at construction, so every call to invoke replays that same event on the
 * fragment's current binding.
 */
internal class ArcGisReverseGeocodeHandler(
    private val event: UiEvent,
    private val fragment: PagerMapFragment,
) {
    suspend operator fun invoke() {
        fragment.binding.apply {
            when (event) {
                is UiEvent.Loading -> {
                    emptyField.visibility = View.GONE
                    invalidField.visibility = View.GONE
                    markerViewDot.visibility = View.VISIBLE
                    errorTv.isVisible = false
                }

                is UiEvent.Empty -> {

                }

                is UiEvent.Success<*> -> {
                    // The safe cast sends data of any other type down the same path as an empty
                    // result.
                    val response = event.data as? ArcGisReverseGeocodeResponse
                    // A y of exactly 0.0 counts as no result, so a response located at y 0.0 gets
                    // the toast instead of an address.
                    if (response != null && response.location.y != 0.0) {
                        fragment.address = response.toPlacemark()
                        progressPin.visibility = View.INVISIBLE
                        imageDone.visibility = View.VISIBLE
                        pinDot.visibility = View.INVISIBLE
                        bottomSheetDialog.visibility = View.VISIBLE

                        // Only the text updates and the keyboard hide are switched to Main; the
                        // visibility changes above run on whatever dispatcher calls invoke.
                        withContext(Dispatchers.Main) {
                            locationTextPager.text =
                                fragment.address?.title ?: "Unknown Title"
                            locationTextDetail.text =
                                fragment.address?.address?.countryName ?: "Unknown County"
                            ViewExt.hideSoftKeyboard(fragment.requireView())
                        }
                    } else {
                        progressPin.visibility = View.INVISIBLE
                        pinDot.visibility = View.VISIBLE
                        Toast.makeText(
                            fragment.requireContext(),
                            "This is unknown area",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs after either branch, so the progress bar is hidden whether or not an
                    // address was found.
                    progressBar.visibility = View.INVISIBLE
                }

                is UiEvent.Error<*> -> {
                    // Only the offline case is handled; an error while the network is available
                    // leaves every view as it was.
                    when {
                        !fragment.requireContext().isNetworkAvailable() -> {
                            fragment.setLoading(false)
                            errorTv.isVisible = true
                        }
                    }
                }
            }
        }
    }
}
