/*
 * Lets the differ treat history Placemark rows with equal ids as one item and redraw a row only
 * when equals() fails.
 */
package com.pridavik.mywayapp.search.address

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.db.entities.Placemark

class HistoryAddressDiffUtil : DiffUtil.ItemCallback<Placemark>() {
    override fun areItemsTheSame(oldItem: Placemark, newItem: Placemark) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Placemark, newItem: Placemark) = oldItem == newItem
}
