/*
 * Drives the address suggestion UI from search events. Loading clears the adapter and shows the
 * progress bar. A success converts the suggestions to placemarks and either shows the
 * invalid-address message or submits the rows to addressAdapter.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.SuggestionsResponse
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.toPlacemark
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

fun AddressFragment.handleSuggestions(event: UiEvent) {
    when (event) {
        is UiEvent.Loading -> {
            binding.invalidField.visibility = View.INVISIBLE
            binding.errorTv.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.addressRecyclerView.visibility = View.GONE
            binding.emptyField.visibility = View.GONE
            addressAdapter.submitList(emptyList())
        }
        is UiEvent.Empty -> {
            binding.progressBar.visibility = View.GONE
        }
        is UiEvent.Success<*> -> {
            val items = (event.data as? SuggestionsResponse)?.suggestions?.map { it.toPlacemark() }
            // Only a non-empty or null list reaches the else branch; a null list, such as data of
            // another type, yields just the type 2 row.
            if (items?.isEmpty() == true) {
                binding.progressBar.visibility = View.GONE
                binding.selectedField.visibility = View.GONE
                binding.invalidField.visibility = View.VISIBLE
                binding.addressRecyclerView.visibility = View.GONE
            } else {
                val list: MutableList<CustomStopMode> = arrayListOf()
                items?.map {
                    list.add(CustomStopMode(placemark = it, type = 1))
                }
                // One type 2 row without a placemark is appended after the type 1 suggestion rows,
                // so three suggestions give four rows.
                list.add(CustomStopMode(placemark = null, type = 2))
                addressAdapter.submitList(list)
                binding.addressRecyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            binding.progressBar.visibility = View.GONE
            binding.emptyField.visibility = View.GONE
        }
        is UiEvent.Error<*> -> {
            // As with geocoding, errors change the UI only when the network is down.
            if (!isNetworkAvailable(requireContext())) {
                binding.progressBar.visibility = View.GONE
                binding.errorTv.visibility = View.VISIBLE
                binding.emptyField.visibility = View.GONE
            }
        }
    }
}
