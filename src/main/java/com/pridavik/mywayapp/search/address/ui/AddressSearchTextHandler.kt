/*
 * Switches the address search screen between its panels as the query text changes. It echoes the
 * text, reads the selected address list from the fragment's view model, and otherwise only sets
 * view visibility and the search type icon.
 */
package com.pridavik.mywayapp.search.address.ui

import android.view.View
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentAddressBinding
import com.pridavik.mywayapp.utils.ext.isLatLon

internal class AddressSearchTextHandler(
    private val binding: FragmentAddressBinding,
    private val fragment: AddressFragment
) {

    operator fun invoke(s: String) {
        binding.textEmptySearch.text = s
        // The length test comes first, so a query of three spaces takes the results branch. The
        // empty string lands in the blank branch, and one or two visible characters land in the
        // last branch.
        when {
            s.length > 2 -> {
                binding.addressField.visibility = View.VISIBLE
                binding.selectedField.visibility = View.GONE
                binding.historyField.visibility = View.GONE
                fragment.binding.addressRecyclerView.visibility = View.GONE
                binding.emptyField.visibility = View.VISIBLE
                binding.invalidField.visibility = View.GONE
                val icResId = if (s.isLatLon()) R.drawable.target_2x else R.drawable.search_icon
                fragment.binding.searchTypeIcon.setImageResource(icResId)
            }
            s.isBlank() -> {
                fragment.binding.invalidField.visibility = View.GONE
                binding.emptyField.visibility = View.GONE
                // The selected panel reappears only when at least one address has already been
                // picked.
                if (fragment.viewModel.selectedAddressList.isEmpty())
                    fragment.binding.selectedField.visibility = View.GONE
                else
                    fragment.binding.selectedField.visibility = View.VISIBLE
                binding.historyField.visibility = View.VISIBLE
                binding.addressField.visibility = View.GONE
                binding.emptyField.visibility = View.GONE
            }
            else -> {
                binding.emptyField.visibility = View.VISIBLE
                binding.selectedField.visibility = View.GONE
                binding.addressField.visibility = View.GONE
                binding.historyField.visibility = View.GONE
            }
        }
    }
}
