/*
 * Tells the differ that Placemark rows in the change-address list are one item when ids match, and
 * changed when equals() fails.
 */
package com.pridavik.mywayapp.search.editAddress.adapters

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.db.entities.Placemark

class ChangeAddressListDiffUtil : DiffUtil.ItemCallback<Placemark>() {
    override fun areItemsTheSame(oldItem: Placemark, newItem: Placemark) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Placemark, newItem: Placemark) = oldItem == newItem
}
