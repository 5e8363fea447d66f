/*
 * Handles a reverse geocoding result for the current location. It shows progress while loading and
 * turns a successful ArcGIS response into a placemark. It stores that placemark as the fragment's
 * address and dispatches it by navigation source, as the forward search handler does. Empty and
 * Error events change nothing.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseGeocodeResponse
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.toPlacemark
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.utils.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectCurrentLocationHandler(
    private val fragment: AddressFragment
) {

    suspend operator fun invoke(event: UiEvent) {
        // View changes must run on the main thread, so the whole body moves to Dispatchers.Main
        // whatever context the caller uses.
        withContext(Dispatchers.Main) {
            if (event is UiEvent.Loading) {
                fragment.binding.progressBar.visibility = View.VISIBLE
            } else if (event is UiEvent.Success<*>) {
                val response = event.data as? ArcGisReverseGeocodeResponse ?: return@withContext
                // A response whose y coordinate is exactly 0.0 is ignored, leaving the address and
                // the progress bar untouched.
                if (response.location.y != 0.0) {
                    val placemark = response.toPlacemark()
                    fragment.address = placemark
                    when (fragment.navSource) {
                        NavigationSource.CHANGE_HOME_ADDRESS -> {
                            fragment.createStartTask(placemark) }
                        NavigationSource.CHANGE_END_ADDRESS -> { fragment.createEndTask(placemark) }
                        NavigationSource.ADD_NEW_STOP -> {
                            // As with the other non-home, non-end sources, a stop is added and the
                            // screen popped only when no address is selected yet.
                            if (fragment.viewModel.selectedAddressList.isEmpty()) {
                                fragment.createNewStop(placemark)
                                fragment.findNavController().navigateUp()
                            }
                        }
                        else -> {
                            if (fragment.viewModel.selectedAddressList.isEmpty()) {
                                fragment.createNewStop(placemark)
                                fragment.findNavController().navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }
}
