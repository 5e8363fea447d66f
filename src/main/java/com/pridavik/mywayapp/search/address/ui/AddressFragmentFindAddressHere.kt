/*
 * Routes the result of a find-address-here lookup for AddressFragment. A Success event holding a
 * Placemark gets the lowercase GeocodingItemKind name of its result and locality types as its kind
 * and its title as its name. The fragment's navSource then decides whether it becomes a contact's
 * address; otherwise the step kind and the navitationSource parameter decide where it goes. Other
 * Success data, Loading and Empty do nothing, and Error changes the view only when offline.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

suspend fun AddressFragment.handleFindAddressHereEvent(
    event: UiEvent,
    kind: StepTaskKind,
    navitationSource: NavigationSource
) {
    when (event) {
        is UiEvent.Success<*> -> {
            val placemark = event.data as? Placemark
            if (placemark != null) {
                // A null resultType throws here, before any state changes.
                val address = GeocodingItemKind.from(
                    placemark.resultType!!,
                    placemark.localityType,
                    null,
                    null
                ).name.lowercase()
                val selectedPlacemark = placemark.withKind(address).withName(placemark.title.toString())
                // Tested against the fragment's navSource, not the navitationSource parameter;
                // this branch returns early, so the kind-based routing below never runs for
                // contacts.
                if (navSource == NavigationSource.CONTACT) {
                    // The contact's stored address is removed before the new placemark, copied
                    // with the same contactId, is inserted below, and the in-memory
                    // selectedAddress list gets the new entry too.
                    addressViewModel.removeAddressWithContactId(HawkManager.contactId)
                    contactViewModel.selectedAddress.value.add(
                        ContactWithAddress(
                            HawkManager.contactId,
                            selectedPlacemark.name.toString(),
                            "", "", "", null,
                            true,
                            selectedPlacemark
                        )
                    )
                    addressViewModel.insertAddressToRoom(
                        selectedPlacemark.copy(
                            contactId = HawkManager.contactId
                        )
                    ) {}
                    findNavController().navigateUp()
                    return
                }
                // Start and End persist the placemark and stay on this screen; every other kind
                // forwards it and navigates up without a Room insert.
                when (kind) {
                    StepTaskKind.Start -> {
                        createStartTask(selectedPlacemark)
                        viewModel.insertAddressToRoom(selectedPlacemark)

                    }
                    StepTaskKind.End -> {
                        createEndTask(selectedPlacemark)
                        viewModel.insertAddressToRoom(selectedPlacemark)
                    }
                    else -> {
                        if (navitationSource == NavigationSource.STOP_DETAILS) {
                            routeViewModel.sendNewSelectedAddress(selectedPlacemark)
                        } else if (navitationSource == NavigationSource.ADD_NEW_STOP) {
                            createNewStop(selectedPlacemark)
                        } else {
                            routeViewModel.sendSelectedAddress(selectedPlacemark)
                        }
                        findNavController().navigateUp()
                    }
                }
            }
        }
        is UiEvent.Loading -> {
        }
        is UiEvent.Error<*> -> {
            // An error while the network is up leaves the progress bar and error text as they
            // were.
            if (!requireContext().isNetworkAvailable()) {
                binding.progressBar.visibility = View.GONE
                binding.errorTv.visibility = View.VISIBLE
            }
        }
        is UiEvent.Empty -> {
        }
    }
}
