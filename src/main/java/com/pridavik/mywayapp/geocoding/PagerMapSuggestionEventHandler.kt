/*
 * Applies UiEvent states from a suggestion search to the same pager map views and address adapter.
 * Success turns every suggestion into a Placemark with toPlacemark and lists them without
 * filtering, ending with the type-2 item. Loading hides results without emptying the adapter, and
 * Empty changes nothing.
 */
package com.pridavik.mywayapp.geocoding

import android.view.View
import com.pridavik.mywayapp.databinding.FragmentPagerMapBinding
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.SuggestionsResponse
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.toPlacemark
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

class PagerMapSuggestionEventHandler(
    private val fragment: PagerMapFragment,
    private val binding: FragmentPagerMapBinding
) {
    suspend operator fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.Loading -> {
                fragment.binding.emptyField.visibility = View.GONE
                fragment.binding.addressMapRecyclerView.visibility = View.INVISIBLE
                binding.errorTv.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                fragment.binding.pinCircle.visibility = View.INVISIBLE
                fragment.binding.imageDone.visibility = View.INVISIBLE
            }
            is UiEvent.Empty -> {
            }
            is UiEvent.Success<*> -> {
                // Data that is not a SuggestionsResponse, or that has no suggestions, leaves
                // placemarks null so the else branch runs.
                val response = event.data as? SuggestionsResponse
                
                // The checkmark is hidden here as well, in case Loading did not run first.
                fragment.binding.imageDone.visibility = View.INVISIBLE
                
                val placemarks = response?.suggestions?.map { it.toPlacemark() }

                if (!placemarks.isNullOrEmpty()) {
                    val items = mutableListOf<CustomStopMode>()
                    // Two suggestions give three entries: two type-1 rows and the trailing type-2
                    // item.
                    items.addAll(placemarks.map { CustomStopMode(it, 1) })
                    // Trailing item of view type 2 after the suggestion rows
                    items.add(CustomStopMode(null, 2))
                    fragment.addressMapAdapter.submitList(items)
                    fragment.addressMapAdapter.notifyDataSetChanged()
                    binding.progressBar.visibility = View.INVISIBLE
                    fragment.binding.addressMapRecyclerView.visibility = View.VISIBLE
                    // recyclerViewField is revealed together with the list.
                    fragment.binding.recyclerViewField.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                    // invalidField is shown while the list keeps the visibility it already had,
                    // which is INVISIBLE if Loading ran before.
                    fragment.binding.invalidField.visibility = View.VISIBLE
                }
            }
            is UiEvent.Error<*> -> {
                // requireContext throws if the fragment has been detached by the time the error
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
