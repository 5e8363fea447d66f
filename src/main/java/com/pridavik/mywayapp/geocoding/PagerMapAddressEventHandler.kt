/*
 * Turns the UiEvent states of an address lookup into view visibility and the rows of the
 * fragment's address adapter. Loading hides results and messages, shows the progress bar and
 * empties the adapter. Success shows the valid placemarks as rows, while Error and Empty only set
 * the progress bar and error text. Views come from both the passed binding and fragment.binding.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.db.entities.Placemark
import android.view.View
import com.pridavik.mywayapp.databinding.FragmentPagerMapBinding
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.filterValidItems
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

class PagerMapAddressEventHandler(
    private val fragment: PagerMapFragment,
    private val binding: FragmentPagerMapBinding
) {
    suspend operator fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.Loading -> {
                fragment.binding.addressMapRecyclerView.visibility = View.INVISIBLE
                binding.errorTv.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                fragment.binding.pinCircle.visibility = View.INVISIBLE
                fragment.binding.imageDone.visibility = View.INVISIBLE
                fragment.binding.emptyField.visibility = View.GONE
                fragment.binding.invalidField.visibility = View.GONE
                // Clearing the list here keeps rows from a previous lookup from reappearing when
                // the list is shown again.
                fragment.addressMapAdapter.submitList(emptyList())
            }
            is UiEvent.Empty -> {
                binding.progressBar.visibility = View.GONE
            }
            is UiEvent.Success<*> -> {
                // Data that is not a BaseResponse, or that has null items, leaves
                // filteredAddresses null and falls to the else branch.
                val response = event.data as? BaseResponse<Placemark>
                val filteredAddresses = response?.items?.filterValidItems()

                if (!filteredAddresses.isNullOrEmpty()) {
                    val items = mutableListOf<CustomStopMode>()
                    // Each address becomes a view-type-1 row, so three valid placemarks give four
                    // list entries once the trailing item is added.
                    items.addAll(filteredAddresses.map { CustomStopMode(it, 1) })
                    // Trailing item of view type 2 after the address rows
                    items.add(CustomStopMode(null, 2))
                    fragment.addressMapAdapter.submitList(items)
                    fragment.addressMapAdapter.notifyDataSetChanged()
                    
                    binding.progressBar.visibility = View.INVISIBLE
                    fragment.binding.addressMapRecyclerView.visibility = View.VISIBLE
                } else {
                    fragment.binding.invalidField.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
            is UiEvent.Error<*> -> {
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                val context = fragment.requireContext()
                val isNetworkAvailable = context.isNetworkAvailable()
                
                // Only a missing connection shows the error text; other failures only hide the
                // progress bar.
                binding.progressBar.visibility = View.INVISIBLE
                if (!isNetworkAvailable) {
                    binding.errorTv.visibility = View.VISIBLE
                }
            }
        }
    }
}
