/*
 * Shows Placemark entries as tappable rows, each with a country line and an address line.
 * ListAdapter uses ChangeAddressListDiffUtil to work out list changes, onCreateViewHolder inflates
 * ChangeItemBinding, and onBindViewHolder passes the item at each position to
 * ChangeAddressViewHolder.bind. bind turns the entity into an AddressFormatter.Placemark, formats
 * it in FULL style, splits the result at its first comma into the two text views, and sends taps
 * to the OnClick listener.
 */
package com.pridavik.mywayapp.search.editAddress.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.ChangeItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.utils.ext.castStringToKind
import unnamed.onClick

class ChangeAddressAdapter(private val listener: OnClick) :
    ListAdapter<Placemark, RecyclerView.ViewHolder>(
        ChangeAddressListDiffUtil()
    ) {

    inner class ChangeAddressViewHolder(private val binding: ChangeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each view holder creates its own formatter, and bind sets its style again before every
         * use.
         */
        @ExperimentalUnsignedTypes
        @Suppress("ExpressionAlwaysNull")
        val addressFormatter = AddressFormatter()

        @Suppress("ExpressionAlwaysNull")
        @SuppressLint("SetTextI18n")
        fun bind(item: Placemark) {
            val placemark = @Suppress("ExpressionAlwaysNull")
            AddressFormatter.Placemark(
                item.name.toString(),
                item.kind.castStringToKind(),
                item.address,
                item.apartment?.name,
                false
            )
            addressFormatter.style = AddressFormatter.Style.FULL
            // The title text after its first comma is passed along with the placemark. It is null
            // when the title is null, and it is the whole title when there is no comma.
            val oldAdres = item.title?.substringAfter(",")
            // The formatted address is split at the first comma: country part and the rest
            val address = addressFormatter.string(placemark, oldAdres)
            // For "Country, City, Street 1" this gives "Country" and "City, Street 1". Without a
            // comma, both views show the whole string.
            binding.countryName.text = address.substringBefore(',')
            binding.addressName.text = address.substringAfter(',').trim()
            binding.root.onClick {
                // The listener gets the database entity, not the formatted copy.
                listener.onClick(item)
            }

            fun convertStringToStringBuilder(name: String): StringBuilder {
                return StringBuilder(name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChangeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChangeAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is created, so the check passes for every row.
        if (holder is ChangeAddressViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }
}
