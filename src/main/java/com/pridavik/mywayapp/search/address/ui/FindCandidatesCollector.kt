/*
 * Collects ArcGIS findAddressCandidates events for AddressFragment and adds the best-ranked
 * candidate as a new stop. Unlike the autocomplete collector, the converted Placemark is passed on
 * as toPlacemark returns it, with no kind or name set here. The Loading, Error and Empty handling
 * matches that collector.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisCandidatesResponse
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

class FindCandidatesCollector(
    private val fragment: AddressFragment,
) : FlowCollector<UiEvent> {

    override suspend fun emit(event: UiEvent) {
        when (event) {
            is UiEvent.Success<*> -> {
                // Data of another type, a null candidates list or an empty one all give a null
                // placemark and the invalid field. With ranks 3, 1, 2 the rank-1 candidate wins;
                // sortedBy is stable, so on a tie the earlier candidate is kept.
                val result = event.data as? ArcGisCandidatesResponse
                // Best-ranked candidate first
                val newPlacemark =
                    result?.candidates?.sortedBy { it.attributes.rank }?.firstOrNull()
                        ?.toPlacemark()
                if (newPlacemark == null) {
                    fragment.binding.addressRecyclerView.visibility = View.GONE
                    fragment.binding.selectedField.visibility = View.GONE
                    fragment.binding.invalidField.visibility = View.VISIBLE
                } else {
                    fragment.createNewStop(newPlacemark)
                    fragment.addToAddresslist(newPlacemark)
                }
                fragment.binding.progressBar.visibility = View.GONE
            }
            is UiEvent.Loading -> {
                fragment.binding.emptyField.visibility = View.GONE
            }
            is UiEvent.Error<*> -> {
                // Offline is the only case that shows errorTv; an online error leaves the view
                // unchanged.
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
