/*
 * Collects autocomplete lookup events for AddressFragment and turns a successful Placemark into a
 * new stop. The placemark gets the lowercase GeocodingItemKind name of its result and locality
 * types as its kind and its title as its name, then goes to createNewStop and addToAddresslist in
 * that order. Success without a Placemark hides the list and selected field and shows the invalid
 * field; either way the progress bar is hidden. Loading only hides the empty field, and Error acts
 * only when offline.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

class FindCandidatesAutoCompleteCollector(
    private val fragment: AddressFragment,
) : FlowCollector<UiEvent> {

    override suspend fun emit(event: UiEvent) {
        when (event) {
            is UiEvent.Success<*> -> {
                val newPlacemark = event.data as? Placemark
                if (newPlacemark != null) {
                    // A null resultType throws here, so the progress bar stays visible.
                    val address = GeocodingItemKind.from(
                        newPlacemark.resultType!!,
                        newPlacemark.localityType,
                        null,
                        null
                    ).name.lowercase()
                    val selectedPlacemark1 = newPlacemark.withKind(address)
                    val selectedPlacemark2 = selectedPlacemark1.withName(newPlacemark.title.toString())
                    fragment.createNewStop(selectedPlacemark2)
                    fragment.addToAddresslist(selectedPlacemark2)

                } else {
                    // Show invalid address message
                    fragment.binding.addressRecyclerView.visibility = View.GONE
                    fragment.binding.selectedField.visibility = View.GONE
                    fragment.binding.invalidField.visibility = View.VISIBLE
                }
                fragment.binding.progressBar.visibility = View.GONE
            }
            is UiEvent.Loading -> {
                fragment.binding.emptyField.visibility = View.GONE
            }
            is UiEvent.Error<*> -> {
                // With the network up, an error changes nothing, so the progress bar keeps
                // showing.
                if (!fragment.requireContext().isNetworkAvailable()) {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.errorTv.visibility = View.VISIBLE
                    fragment.binding.addressRecyclerView.visibility = View.GONE
                }
            }
            is UiEvent.Empty -> {
            }
        }
    }
}
