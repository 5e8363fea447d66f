/*
 * A RecyclerView ListAdapter that lists CustomStopMode items in two kinds of rows: address rows
 * built from each item's placemark, and a static row with a button for changing the geocoding
 * provider. getItemViewType returns the item's own type, and onCreateViewHolder inflates the
 * matching binding from it. Taps are passed to the OnItemClick listener, and for address rows the
 * callback depends on the navigationSource given at construction.
 */
package com.pridavik.mywayapp.search.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.AddressItemBinding
import com.pridavik.mywayapp.databinding.ChangeGeocodingItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.CustomStopMode
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.castStringToKind

import unnamed.onClick

class AddressAdapter(
    private val navigationSource: NavigationSource,
    private val listener: OnItemClick
) : ListAdapter<CustomStopMode, RecyclerView.ViewHolder>(AddressDiffUtil()) {

    private companion object {
        /**
         * An item type equal to 2 gets the static row, and any other type value gets an address
         * row.
         */
        const val VIEW_TYPE_STATIC = 2
    }

    private fun getLocationIconResource(providerType: String?, kind: GeocodingItemKind): Int {
        // The icon follows the place kind only when the stored provider is HERE, for example HERE
        // with HOUSE gives the building icon. Any other provider always gets the map-location
        // icon.
        return if (providerType == GeocodingProviderType.HERE.value) {
            when (kind) {
                GeocodingItemKind.STREET -> R.drawable.street_2x
                GeocodingItemKind.HOUSE -> R.drawable.building_2x
                GeocodingItemKind.PLACE, GeocodingItemKind.OTHER -> R.drawable.map_location2x
                else -> R.drawable.world_2x
            }
        } else {
            R.drawable.map_location2x
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_STATIC) {
            val binding = ChangeGeocodingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            StaticViewHolder(binding)
        } else {
            val binding = AddressItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AddressViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AddressViewHolder -> {
                // Binding is skipped when the item has no placemark.
                item.placemark?.let {
                    holder.bind(it)
                }
            }

            is StaticViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    inner class AddressViewHolder(private val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own formatter, and its style is set again before every use in bind.
         */
        val addressFormatter = AddressFormatter()

        fun bind(item: Placemark) = with(binding) {
            // The plus icon is hidden for every source except the two add-stop modes.
            if (navigationSource != NavigationSource.ADD_STOP_LOCATION && navigationSource != NavigationSource.ADD_NEW_STOP)
                plusImage.visibility = View.GONE
            val address = item.address
            if (address != null) {
                val placemark = AddressFormatter.Placemark(
                    name = item.name.toString(),
                    kind = item.resultType.castStringToKind(),
                    address = item.address,
                    apartment = item.apartment?.name,
                    isCustom = false
                )
                val geocodingProvider = HawkManager.getGeocodingProvider(
                    root.context
                )
                locationImage.setImageResource(
                    getLocationIconResource(
                        geocodingProvider,
                        placemark.kind
                    )
                )

                addressFormatter.style = AddressFormatter.Style.FULL
                // Only the part of the title after its first comma is passed to the formatter.
                val stringFormat = addressFormatter.string(placemark, item.title?.substringAfter(","))
                // The formatted text is split at its first comma: the part before it fills
                // countryName and the rest fills addressName. If the leading part is the literal
                // text "null", countryName falls back to the title's text before its first comma.
                if (stringFormat.substringBefore(',').trim().toString() == "null") {
                    countryName.text = item.title?.substringBefore(",")
                } else
                    countryName.text = stringFormat.substringBefore(',').trim().toString()
                addressName.text = stringFormat.substringAfter(',').trim().toString()
            } else {
                // With no address, the title is split at its first comma, so "A, B" shows "A" and
                // "B". A title with no comma shows the whole title in both fields, because
                // substringBefore and substringAfter return the full string when the delimiter is
                // missing.
                countryName.text = item.title?.substringBefore(",")?.trim()?.toString()
                addressName.text = item.title?.substringAfter(",")?.trim()?.toString()
            }
            root.onClick {
                // Only the two change-address sources get their own callbacks, and every other
                // source calls onClick.
                when (navigationSource) {
                    NavigationSource.ADD_STOP_LOCATION -> listener.onClick(item)
                    NavigationSource.CHANGE_HOME_ADDRESS -> listener.changeHomeStop(item)
                    NavigationSource.CHANGE_END_ADDRESS -> listener.changeEndStop(item)
                    NavigationSource.STOP_DETAILS -> listener.onClick(item)
                    NavigationSource.CONTACT -> listener.onClick(item)
                    else -> listener.onClick(item)
                }
            }
            // The click handler is set even when the icon has been hidden above.
            plusImage.onClick {
                listener.onClickPlus(item)
            }
        }
    }

    inner class StaticViewHolder(private val binding: ChangeGeocodingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The static row uses no item data and only forwards the button tap to the listener.
            binding.selectGeocoderBtn2.onClick {
                listener.onClickChangeGeocoding()
            }

        }

    }
}
