/*
 * Handles UI events whose success payload is already a Placemark and updates PagerMapFragment in
 * the same way as the candidate collector. Loading hides the empty, progress and error views.
 * Success stores the placemark, moves the camera to it at zoom 14, and fills the bottom sheet.
 * Error shows the error text only when the device is offline.
 */
package com.pridavik.mywayapp.geocoding

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ViewExt

class FindCandidatesHereCollector(
    private val owner: PagerMapFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.Loading -> owner.run {
                binding.emptyField.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.errorTv.visibility = View.GONE
            }

            is UiEvent.Empty -> {

            }

            is UiEvent.Success<*> -> {

                val candidate = value.data as? Placemark
                owner.run {
                    // The right side runs before the assignment, so the kind and name come from
                    // the owner's previous address, its result type, locality type and title, not
                    // from the new candidate.
                    address = candidate?.withKind(GeocodingItemKind.from(address?.resultType, address?.localityType, null, null).name.lowercase())
                        ?.withName(address?.title)

                    // A payload that is not a Placemark leaves candidate null, and the !! throws
                    // here.
                    val latLng = LatLng(candidate!!.position.lat, candidate.position.lng)
                    val update = CameraUpdateFactory.newLatLngZoom(latLng, 14f)
                    googleMap?.moveCamera(update)
                    binding.progressPin.visibility = View.INVISIBLE
                    binding.imageDone.visibility = View.VISIBLE
                    binding.pinDot.visibility = View.INVISIBLE
                    binding.bottomSheetDialog.visibility = View.VISIBLE
                    // The pager line uses the candidate's own title, not the previous title stored
                    // into address above.
                    binding.locationTextPager.text = candidate.title
                    binding.locationTextDetail.text = candidate.address?.countryName
                    ViewExt.hideSoftKeyboard(requireView())
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }

            is UiEvent.Error<*> -> owner.run {
                // Check internet connection
                if (!requireContext().isNetworkAvailable()) {
                    setLoading(false)
                    binding.errorTv.visibility = View.VISIBLE
                }
            }
        }
    }
}
