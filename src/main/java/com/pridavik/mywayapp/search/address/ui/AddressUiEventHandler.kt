/*
 * Maps each search request state onto the progress bar, error text, invalid and empty panels and
 * the result list, and feeds the places it finds into the fragment's address adapter. Loading
 * clears the adapter, Success fills it, Empty only hides the progress bar, and Error acts only
 * when the device is offline.
 */
package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.db.entities.Placemark
import android.view.View
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.filterValidItems
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

class AddressUiEventHandler(
    private val fragment: AddressFragment
) {

    operator fun invoke(event: UiEvent) {
        if (event is UiEvent.Loading) {
            fragment.binding.invalidField.visibility = View.INVISIBLE
            fragment.binding.errorTv.visibility = View.GONE
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.binding.addressRecyclerView.visibility = View.GONE
            // Emptying the list here keeps rows from an earlier query from showing while the new
            // request runs.
            fragment.addressAdapter.submitList(emptyList())
        } else if (event is UiEvent.Empty) {
            fragment.binding.progressBar.visibility = View.GONE
        } else if (event is UiEvent.Success<*>) {

            val validSuggestions = (event.data as? BaseResponse<Placemark>)?.items?.filterValidItems()

            // Only a non-null empty list counts as no match. If the data is not a BaseResponse or
            // has no items, validSuggestions is null, and the else branch shows a list holding
            // only the footer row.
            if (validSuggestions?.isEmpty() == true) {
                fragment.binding.invalidField.visibility = View.VISIBLE
                fragment.binding.addressRecyclerView.visibility = View.GONE
                fragment.binding.selectedField.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.GONE
            } else {

                // Mode 1 is an address row, mode 2 the trailing footer row
                val addresses = mutableListOf<CustomStopMode>()
                validSuggestions?.forEach {
                    addresses.add(CustomStopMode(it, 1))
                }
                // The footer is always appended, so three valid places give four rows.
                addresses.add(CustomStopMode(null, 2))
                fragment.addressAdapter.submitList(addresses)
                fragment.addressAdapter.notifyDataSetChanged()
                fragment.binding.addressRecyclerView.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
            }

            fragment.binding.emptyField.visibility = View.GONE
        }

        else if (event is UiEvent.Error<*>) {
            // With the network available, an error leaves every view as it was, including a
            // visible progress bar.
            if (!fragment.requireContext().isNetworkAvailable()) {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.errorTv.visibility = View.VISIBLE
                fragment.binding.emptyField.visibility = View.GONE
            }
        }
    }
}
