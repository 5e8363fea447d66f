/*
 * Lets RecyclerView's differ match CustomStopMode rows by type plus placemark id, and redraw one
 * when equals() reports a change.
 */
package com.pridavik.mywayapp.search.address

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.models.step.CustomStopMode

class AddressDiffUtil : DiffUtil.ItemCallback<CustomStopMode>() {
    /**
     * Rows with null placemarks on both sides match on type alone.
     */
    override fun areItemsTheSame(oldItem: CustomStopMode, newItem: CustomStopMode) = oldItem.type == newItem.type && oldItem.placemark?.id == newItem.placemark?.id
    override fun areContentsTheSame(oldItem: CustomStopMode, newItem: CustomStopMode) = oldItem == newItem
}
