/*
 * Switches the map screen among three search states based on the query. A query longer than two
 * characters shows the result list and empty field and hides the map. A blank query brings back
 * the map, pin and marker. A one- or two-character query hides both the map and the list and
 * leaves only the empty field.
 */
package com.pridavik.mywayapp.geocoding

import androidx.core.view.isVisible
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentPagerMapBinding
import com.pridavik.mywayapp.utils.ext.isLatLon
import unnamed.ViewExt

fun PagerMapFragment.showSearchState(
    query: String,
    viewBinding: FragmentPagerMapBinding
) {
    ViewExt.hide(binding.invalidField)
    viewBinding.textEmptySearch.text = query
    when {
        // This branch is checked first, so three or more spaces count as a long query, not a blank
        // one.
        query.length > 2 -> {
            customPinGone()
            ViewExt.hide(binding.addressMapRecyclerView)
            viewBinding.markerViewDot.isVisible = false
            viewBinding.mapMain.isVisible = false
            viewBinding.progressBar.isVisible = false
            viewBinding.recyclerViewField.isVisible = true
            viewBinding.emptyField.isVisible = true
            // A query that parses as coordinates shows the target icon; any other query shows the
            // search icon.
            val mode = if (query.isLatLon()) R.drawable.target_2x
            else R.drawable.search_icon
            binding.searchTypeIcon.setImageResource(mode)
        }

        query.isBlank() -> {
            viewBinding.pinCircle.isVisible = true
            viewBinding.line.isVisible = true
            viewBinding.imageDone.isVisible = false
            viewBinding.markerViewDot.isVisible = true
            viewBinding.mapMain.isVisible = true
            viewBinding.recyclerViewField.isVisible = false
            viewBinding.progressBar.isVisible = false
            viewBinding.emptyField.isVisible = false
        }

        else -> {
            customPinGone()
            viewBinding.markerViewDot.isVisible = false
            viewBinding.mapMain.isVisible = false
            viewBinding.recyclerViewField.isVisible = false
            viewBinding.progressBar.isVisible = false
            viewBinding.emptyField.isVisible = true
        }
    }
}
