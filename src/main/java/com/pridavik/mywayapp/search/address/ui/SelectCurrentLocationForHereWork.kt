/*
 * Takes the first place of a successful geocoding response as the fragment's chosen address and
 * hands it to the action that matches how the screen was opened. Before that, the place gets a
 * lowercased kind derived from its result and locality types, and its title becomes its name.
 */
package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.db.entities.Placemark
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.utils.UiEvent

class SelectCurrentLocationForHereWork(
    private val event: UiEvent,
    private val fragment: AddressFragment
) {
    operator fun invoke() {
        // The event must be a Success, because this hard cast throws otherwise. Data that is not a
        // BaseResponse, or an empty item list, makes the method do nothing.
        val validSuggestions = (event as UiEvent.Success<*>).data as? BaseResponse<Placemark>
        val items = validSuggestions?.items
        if (items?.isNotEmpty() == true) {
            fragment.address = items[0]
            fragment.address = fragment.address.withKind(
                GeocodingItemKind.from(
                    fragment.address?.resultType,
                    fragment.address?.localityType, null, null
                ).name.lowercase()
            )
            fragment.address = fragment.address.withName(
                fragment.address?.title.toString()
            )
            when (fragment.navSource) {
                NavigationSource.CHANGE_HOME_ADDRESS -> { fragment.createStartTask(fragment.address!!) }
                NavigationSource.CHANGE_END_ADDRESS -> { fragment.createEndTask(fragment.address!!) }
                NavigationSource.ADD_NEW_STOP -> {
                    // A new stop is created and the screen closed only while no address is
                    // selected. Otherwise only the fragment's address changes.
                    if (fragment.viewModel.selectedAddressList.isEmpty()) {
                        fragment.createNewStop(fragment.address!!)
                        fragment.findNavController().navigateUp()
                    }
                }
                else -> {
                    if (fragment.viewModel.selectedAddressList.isEmpty()) {
                        fragment.createNewStop(fragment.address!!)
                        fragment.findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
