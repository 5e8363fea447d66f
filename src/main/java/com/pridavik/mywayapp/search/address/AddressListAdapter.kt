/*
 * Shows a mixed RecyclerView list of saved Placemark rows followed by plain-string rows for
 * unknown addresses, each with its own layout and holder. setAddresses fills the shared items
 * list, and getItemViewType picks the row type from each item's class. onCreateViewHolder and
 * onBindViewHolder then build and fill the matching holder. Clicks go back through
 * OnItemClickListItem, and updateItem and updateItems swap in changed placemarks by id.
 */
package com.pridavik.mywayapp.search.address

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.AddressListItemBinding
import com.pridavik.mywayapp.databinding.UnknownAddressItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import unnamed.ViewExt

/**
 * stringDataList is read by row position for each placemark row. It must therefore hold at least
 * as many entries as there are placemarks, in the same order as the addresses passed to
 * setAddresses.
 */
class AddressListAdapter(
    private val listener: OnItemClickListItem,
    private val stringDataList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Placemark and String items in display order. Every other method reads it by adapter
     * position, so it changes only through setAddresses, updateItem or updateItems, which notify
     * the adapter.
     */
    private val items: MutableList<Any> = mutableListOf()

    companion object {
        private const val VIEW_TYPE_ADDRESS = 1
        private const val VIEW_TYPE_STRING = 2
    }

    /**
     * Throws for any view type other than the two constants, so getItemViewType must return only
     * those.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADDRESS -> {
                val binding = AddressListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddressViewHolder(binding)
            }

            VIEW_TYPE_STRING -> {
                val binding = UnknownAddressItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StringViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType chose the holder from the class of this
        // same item.
        val item = items[position]
        when (holder) {
            is AddressViewHolder -> holder.bind(item as Placemark)
            is StringViewHolder -> holder.bind(item as String)
            else -> Log.e("ViewHolder", "Unknown ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Placemark -> VIEW_TYPE_ADDRESS
            is String -> VIEW_TYPE_STRING
            else -> Log.e("ViewHolder", "Unknown ViewHolder type:")
        }
    }

    fun setAddresses(
        addresses: List<Placemark>,
        stringDataList: List<String>,
        unknownList: List<String>
    ) {
        // Placemarks are added before unknown strings, so a placemark's adapter position equals
        // its index in addresses and in stringDataList. With two addresses and one unknown string,
        // positions 0 and 1 are placemarks and position 2 is the string.
        items.clear()
        items.addAll(addresses)
        items.addAll(unknownList)
        // Redraws every row, because the list may have changed both length and order.
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(private val binding: AddressListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(address: Placemark) {
            // Takes the display name at this row's position in the constructor's stringDataList.
            // This matches the placemark only because setAddresses puts placemarks first.
            val realName = stringDataList[bindingAdapterPosition]
            binding.countryName.text = address.address?.label
            binding.realName.text = realName

            // Selected rows get the highlight background and a check pin tinted mainColor. Other
            // rows are reset to white with the plain pin, which matters because holders are reused
            // for different placemarks.
            if (address.isSelected) {
                binding.mainItem.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.custom_selected_color))
                binding.locationImage.setImageResource(R.drawable.map_pin_check_fill_2x2)
                binding.locationImage.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.mainColor))
            } else {
                binding.mainItem.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.locationImage.setImageResource(R.drawable.map_location2x)
                binding.locationImage.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.thirdTextColor
                    )
                )
            }

            ViewExt.onClick(binding.editeBtn) {
                listener.onClickEdit(bindingAdapterPosition)
            }

            ViewExt.onClick(binding.root) {
                // Hands the listener the placemark with its selection flipped but does not store
                // it in items. The row shows the new state only after the caller passes that
                // placemark back through updateItem or updateItems.
                listener.onClick(address.withSelected(!address.isSelected))
                notifyDataSetChanged()
            }
        }
    }


    inner class StringViewHolder(private val binding: UnknownAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(stringData: String) {
            // Bind string data to the UI components
            binding.realName.text = stringData

            // Set click listener for the whole item view
            ViewExt.onClick(binding.root) {
                // Reports the adapter position, which counts placemark rows first. With two
                // addresses, the first unknown string reports 2, not 0.
                listener.onClickUnknown(position)
            }
        }
    }

    fun updateItem(updatedPlacemark: Placemark) {
        // Matches by id against Placemark items only and replaces the first match. An id that is
        // not in the list changes nothing.
        val index = items.indexOfFirst { it is Placemark && it.id == updatedPlacemark.id }
        if (index != -1) {
            items[index] = updatedPlacemark
            notifyItemChanged(index)
        }
    }

    fun updateItems(updatedPlacemarks: List<Placemark>) {
        updatedPlacemarks.forEach { updatedPlacemark ->
            val index = items.indexOfFirst { it is Placemark && it.id == updatedPlacemark.id }
            if (index != -1) {
                // Each match is stored as selected whatever its incoming flag, and only that row
                // is redrawn.
                items[index] = updatedPlacemark.withSelected(true)
                notifyItemChanged(index)
            }
        }
    }
}
