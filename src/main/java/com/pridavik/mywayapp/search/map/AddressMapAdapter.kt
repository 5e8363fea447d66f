/*
 * Lists CustomStopMode entries in two layouts. getItemViewType returns each item's own type value,
 * and onCreateViewHolder picks the layout from it. Type 2 gives a static row whose button asks to
 * change the geocoder, and any other value gives a placemark row. Placemark rows are formatted in
 * FULL style and split at the first comma, the same way as the address-change list, or built from
 * the title when there is no structured address. Both kinds of row report taps through
 * OnItemClickMap.
 */
package com.pridavik.mywayapp.search.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.AddressMapItemBinding
import com.pridavik.mywayapp.databinding.ChangeGeocodingItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.ext.castStringToKind
import unnamed.onClick

class AddressMapAdapter(private val listener: OnItemClickMap) :
    ListAdapter<CustomStopMode, RecyclerView.ViewHolder>(AddressMapDiffUtil()) {

    private companion object {
        /**
         * Compared directly with CustomStopMode.type, which serves as the view type.
         */
        const val VIEW_TYPE_STATIC = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_STATIC) {
            val binding = ChangeGeocodingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = StaticViewHolder(binding)
        } else {
            val binding = AddressMapItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = AddressMapViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is AddressMapViewHolder) {
            // When placemark is null, bind is not called and the row's views are left as they
            // were.
            item.placemark?.let { holder.bind(it) }
        } else if (holder is StaticViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type value other than 2 falls into the placemark layout.
        return getItem(position).type
    }

    inner class AddressMapViewHolder(private val binding: AddressMapItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @ExperimentalUnsignedTypes
        @Suppress("ExpressionAlwaysNull")
        val addressFormatter = AddressFormatter()

        fun bind(item: Placemark) {
            // The formatter is used only when the entity has a structured address.
            if (item.address != null) {
                val placemark = @Suppress("ExpressionAlwaysNull")
                AddressFormatter.Placemark(
                    item.name.toString(),
                    item.kind.castStringToKind(),
                    item.address,
                    item.apartment?.name,
                    false
                )
                addressFormatter.style = AddressFormatter.Style.FULL
                val oldAdres = item.title?.substringAfter(",")
                val address = addressFormatter.string(placemark, oldAdres)
                binding.countryName.text = address.substringBefore(',')
                binding.addressName.text = address.substringAfter(',').trim()
            } else {
                // Without a structured address the title is split at the first comma
                binding.countryName.text = item.title?.substringBefore(",")?.trim()
                // For the title "Berlin, Main St 5", the views get "Berlin" and "Main St 5". With
                // no comma, both views show the whole title.
                binding.addressName.text = item.title?.substringAfter(",")?.trim()
            }
            binding.root.onClick {
                listener.onClick(item)
            }
        }
    }

    inner class StaticViewHolder(private val binding: ChangeGeocodingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The static row ignores its item and only wires its button.
            binding.selectGeocoderBtn2.onClick {
                listener.onClickChangeGeocoding()
            }
        }
    }
}
