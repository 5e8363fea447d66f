/*
 * Turns a geocoding result into a placemark and sends it on according to the step kind and the
 * navigation source. Start and end steps create a task and store the address through viewModel.
 * Job steps add a new stop, send the address to routeViewModel, or replace a contact's stored
 * address. Loading and Empty events do nothing, and errors show the error text only when the
 * network is unavailable.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisCandidatesResponse
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

/**
 * Job steps and the no-candidate case both end by navigating up, while start and end steps stay on
 * this screen after storing the address.
 */
fun AddressFragment.handleGeocodingEvent(event: UiEvent, kind: StepTaskKind, navigationSource: NavigationSource) {
    when (event) {
        is UiEvent.Loading, is UiEvent.Empty -> {}
        is UiEvent.Success<*> -> {
            // Null when the data is not an ArcGisCandidatesResponse or has no candidates.
            // Otherwise candidates are sorted by score descending and the first one is used.
            val place = (event.data as? ArcGisCandidatesResponse)
                ?.candidates
                ?.sortedByDescending { it.score }
                ?.firstOrNull()
                ?.toPlacemark()

            place?.let {
                when (kind) {
                    StepTaskKind.Start -> {
                        createStartTask(it)
                        viewModel.insertAddressToRoom(it)
                    }
                    StepTaskKind.Job -> {
                        when (navigationSource) {
                            NavigationSource.ADD_NEW_STOP -> createNewStop(it)
                            NavigationSource.STOP_DETAILS -> routeViewModel.sendNewSelectedAddress(it)
                            NavigationSource.CONTACT -> {
                                // The contact's previous address is removed before the new one,
                                // tagged with the same HawkManager contact id, is inserted.
                                addressViewModel.removeAddressWithContactId(HawkManager.contactId)
                                val contactWithAddress = ContactWithAddress(
                                    HawkManager.contactId,
                                    it.name.toString(),
                                    "",
                                    "",
                                    "",
                                    it.title,
                                    true,
                                    it
                                )
                                // The contact reload is passed to the insert as its callback
                                // rather than being run right after the call.
                                addressViewModel.insertAddressToRoom(
                                    it.copy(contactId = HawkManager.contactId)
                                ) {
                                    contactViewModel.reloadContact(contactWithAddress)
                                }
                                findNavController().navigateUp()
                                // Returns here so the shared navigateUp after this when block does
                                // not run a second time.
                                return
                            }
                            else -> routeViewModel.sendSelectedAddress(it)
                        }
                        findNavController().navigateUp()
                    }
                    else -> {
                        createEndTask(it)
                        viewModel.insertAddressToRoom(it)
                    }
                }
            } ?: run {
                // No usable candidate, so the screen is left without creating any task or stop.
                findNavController().navigateUp()
            }
        }
        is UiEvent.Error<*> -> {
            // When an error happens while the network is available, the UI is left as it is,
            // including a visible progress bar.
            if (!isNetworkAvailable(requireContext())) {
                binding.progressBar.visibility = View.GONE
                binding.errorTv.visibility = View.VISIBLE
            }
        }
    }
}
