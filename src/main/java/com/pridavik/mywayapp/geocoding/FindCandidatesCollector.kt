/*
 * Handles the stream of UI events from an address-candidate lookup for PagerMapFragment, changing
 * that fragment's state directly. A Loading event hides the empty, progress and error views. A
 * Success event takes the best candidate, turns it into a placemark, and stores it in the owner's
 * address field. It then moves the map camera to that placemark and shows its formatted text in
 * the bottom sheet. An Error event shows the error text only when the device is offline.
 */
package com.pridavik.mywayapp.geocoding

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisCandidatesResponse
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.castStringToKind
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ViewExt

class FindCandidatesCollector(
    private val owner: PagerMapFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.Loading -> owner.run {
                binding.emptyField.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.errorTv.visibility = View.GONE
            }

            is UiEvent.Empty -> {}

            is UiEvent.Success<*> -> {

                // The candidate with the smallest rank wins: ranks 3, 1, 2 pick the rank-1
                // candidate. A payload of another type, or an empty list, gives null.
                val candidate =
                    (value.data as? ArcGisCandidatesResponse)
                        ?.candidates
                        ?.sortedBy { it.attributes.rank }
                        ?.firstOrNull()
                val placemark = candidate?.toPlacemark()
                owner.run {
                    address = placemark
                    // The address field is set before this check, so an empty result clears the
                    // previous selection. This return then leaves emit with the bottom sheet and
                    // pin views unchanged.
                    if (placemark == null) return
                    val addsString = AddressFormatter.Placemark(
                        name = placemark?.name.toString(),
                        kind = castStringToKind(placemark?.kind),
                        address = placemark?.address,
                        apartment = placemark?.apartment?.name,
                        isCustom = false
                    )
                    val formatter = AddressFormatter()
                    formatter.style = AddressFormatter.Style.FULL
                    val formattedText =
                        formatter.string(placemark = addsString, secondLine = placemark!!.title?.substringAfter(","))

                    val latLng = LatLng(placemark.position.lat, placemark.position.lng)
                    val update = CameraUpdateFactory.newLatLngZoom(latLng, 14f)
                    googleMap?.moveCamera(update)
                    binding.progressPin.visibility = View.INVISIBLE
                    binding.imageDone.visibility = View.VISIBLE
                    binding.pinDot.visibility = View.INVISIBLE
                    binding.bottomSheetDialog.visibility = View.VISIBLE
                    // The text is split at its first comma: "A, B, C" shows "A" here and " B, C"
                    // below. With no comma, both lines show the whole text.
                    binding.locationTextPager.text = formattedText.substringBefore(",").toString()
                    binding.locationTextDetail.text =
                        formattedText.substringAfter(",").toString()
                    ViewExt.hideSoftKeyboard(requireView())
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }

            is UiEvent.Error<*> -> owner.run {
                // проверяем наличие интернета
                if (!requireContext().isNetworkAvailable()) {
                    // While the network is available, an error event changes nothing visible.
                    setLoading(false)
                    binding.errorTv.visibility = View.VISIBLE
                }
            }
        }
    }
}
