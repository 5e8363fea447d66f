/*
 * Handles a swipe on the selected-address list: the swiped stop is dropped from the view model's
 * address and step lists and from the fragment, the adapter is refilled, and the view shows either
 * the selected field or the current-location field.
 */
package com.pridavik.mywayapp.search.address.ui

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.search.address.SwipeToDeleteCallback

class AddressSwipeToDeleteCallback(
    private val fragment: AddressFragment,
    context: Context,
) : SwipeToDeleteCallback(context) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        // The same position also indexes newStepsList, so the two lists must stay aligned;
        // NO_POSITION (-1) fails this check and the swipe is ignored.
        if (position in fragment.viewModel.selectedAddressList.indices) {
            val removedItem = fragment.viewModel.selectedAddressList[position]
            val selectedPlacemark = fragment.viewModel.newStepsList[position]
            val placemarkId = selectedPlacemark.id
            fragment.viewModel.insertAddressToRoom(removedItem)
            fragment.viewModel.selectedAddressList.remove(removedItem)
            fragment.viewModel.removeAddressFromLive(removedItem)

            fragment.deleteStop(selectedPlacemark)
            // Removes every step sharing the swiped step's id, not only the one at this position.
            fragment.viewModel.newStepsList.removeIf { it.id == placemarkId }

            fragment.selectedAddressAdapter.submitList(fragment.viewModel.newStepsList)
            fragment.selectedAddressAdapter.notifyDataSetChanged()

            // Exactly one of the two fields is visible, switching when the last selected address
            // goes.
            fragment.binding.selectedField.isVisible =
                fragment.viewModel.selectedAddressList.isNotEmpty()
            fragment.binding.currentLocationField.isVisible =
                fragment.viewModel.selectedAddressList.isEmpty()
        }
    }

}
