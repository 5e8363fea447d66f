/*
 * Renders one RecyclerView list mixing section headers, a static top row and saved-place rows. The
 * item's class picks the view type, the view type picks the layout and holder, and binding casts
 * the holder back on the same pairing. How a place row looks and what a tap does depend on the
 * navigationSource fixed at construction. Place taps are reported through OnItemClick, while the
 * static row reports to routeViewModel. List changes are diffed with SavedPlaceDiffUtil when a new
 * list is submitted.
 */
package com.pridavik.mywayapp.search.places

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.ContactStaticItemBinding
import com.pridavik.mywayapp.databinding.PlacesItemBinding
import com.pridavik.mywayapp.databinding.SavedPlaceHeaderBinding
import com.pridavik.mywayapp.db.entities.CustomSavedPlace
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.savedPlace.SavedPlaceDiffUtil
import com.pridavik.mywayapp.savedPlace.SavedPlacesItem

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import unnamed.onClick

class PlacesAdapter(
    private val routeViewModel: RouteViewModel,
    private val navigationSource: NavigationSource,
    private val listener: OnItemClick

) : ListAdapter<SavedPlacesItem, RecyclerView.ViewHolder>(SavedPlaceDiffUtil()) {

    companion object {
        /**
         * The three values must stay distinct, since they key both layout choice and holder casts;
         * only this one is visible outside the class.
         */
        const val TYPE_HEADER = 0
        private const val  TYPE_ITEM = 1
        private const val TYPE_STATIC_TOP = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Compiles without an else only because these three cases cover every SavedPlacesItem, so
        // a new subtype needs a branch here, in onBindViewHolder and in onCreateViewHolder.
        return when (getItem(position)) {
            is SavedPlacesItem.Header -> TYPE_HEADER
            is SavedPlacesItem.ContactItem -> TYPE_ITEM
            is SavedPlacesItem.StaticTopItem -> TYPE_STATIC_TOP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(SavedPlaceHeaderBinding.inflate(inflater, parent, false))
            // TYPE_ITEM and any unknown value both fall to the place row layout below.
            TYPE_STATIC_TOP -> StaticTopViewHolder(ContactStaticItemBinding.inflate(inflater, parent, false))
            else -> SavedPlaceViewHolder(PlacesItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only while getItemViewType and onCreateViewHolder map an item class to
        // the same holder; a mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is SavedPlacesItem.Header -> (holder as HeaderViewHolder).bind(item)
            is SavedPlacesItem.ContactItem -> (holder as SavedPlaceViewHolder).bind(
                item.customSavedPlaces,
                item.hasSelect
            )

            is SavedPlacesItem.StaticTopItem -> (holder as StaticTopViewHolder).bind(item)

        }
    }

    inner class SavedPlaceViewHolder(private val binding: PlacesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view property that varies per place is set again on each
         * bind.
         */
        fun bind(place: CustomSavedPlace, hasSelect: Boolean) {
            val savedPlace = SavedPlace.toSavedPlaceDto(place.savedPlaces)

            // Only the else branch sets selectField visibility; the three named sources hide the
            // plus button outright.
            when (navigationSource) {
                NavigationSource.CHANGE_HOME_ADDRESS -> {
                    binding.plusBtn.isVisible = false
                }

                NavigationSource.CHANGE_END_ADDRESS -> {
                    binding.plusBtn.isVisible = false
                }

                NavigationSource.EDIT_STOP -> {
                    binding.plusBtn.isVisible = false

                }

                else -> {
                    // Once the place already has a selected address the plus button is hidden.
                    binding.plusBtn.isVisible = !place.hasSelectedAddress
                    binding.selectField.isVisible = hasSelect
                }
            }


            // Tint.getOriginalColor turns the stored raw tint into a color resource id, which
            // getColor resolves for the icon background.
            ViewCompat.setBackgroundTintList(
                binding.personContact, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.personContact.context, Tint.getOriginalColor(savedPlace.tintRawValue)
                    )
                )
            )

            // SRC_IN paints the icon's opaque pixels white over the tinted background.
            binding.personContact.setColorFilter(
                ContextCompat.getColor(
                    binding.personContact.context, R.color.white
                ), PorterDuff.Mode.SRC_IN
            )

            // Expects a JSON array of PersonContacts; a null field gives null, and malformed JSON
            // prints the stack trace and also gives null, so the name line then falls back to the
            // other fields.
            val personsItems: List<PersonContacts>? =
                place.savedPlaces.customerContactsData?.let {
                    try {
                        Json.decodeFromString(
                            ListSerializer(PersonContacts.serializer()),
                            it
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                }


            if (!savedPlace.customerContactsData.isNullOrEmpty()) {
                binding.addressName2.text = place.savedPlaces.addressLine1
                binding.contactName.isVisible = true
                binding.addressName.isVisible = false
                // Takes the first non-blank of name, customerName and the first parsed contact's
                // userIdentifier; with a blank name and a set customerName, customerName is shown,
                // and with all three blank the text is empty.
                binding.contactName.text =
                    listOf(
                        place.savedPlaces.name,
                        place.savedPlaces.customerName,
                        personsItems?.firstOrNull()?.userIdentifier
                    ).firstOrNull {
                        !it.isNullOrBlank()
                    } ?: ""
            } else {
                binding.contactName.isVisible = false
                binding.addressName.isVisible = true
                binding.addressName.text =
                    listOf(place.savedPlaces.name, place.savedPlaces.addressLine1).firstOrNull {
                        !it.isNullOrBlank()
                    } ?: ""
                binding.addressName2.text = place.savedPlaces.addressLine2
            }

            // Both branches set the icon and background, so a recycled row never keeps the
            // previous place's selection look.
            if (place.isSelected) {
                binding.selectField.setImageResource(R.drawable.round_check_circle)
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.activeRouteColor
                    )
                )

            } else {
                binding.selectField.setImageResource(R.drawable.outline_circle)
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.white
                    )
                )
            }

            // Handlers are re-registered on every bind so they capture this row's current place.
            binding.plusBtn.onClick {
               listener.addPlusBtn(savedPlace)
            }

            binding.root.onClick {
                // Home and end sources pass only the placemark; every other source, EDIT_STOP
                // included, toggles the stop, removing it when selected and adding it otherwise.
                when(navigationSource) {
                    NavigationSource.CHANGE_HOME_ADDRESS -> { listener.changeHomeStop(savedPlace.placemarkData) }

                    NavigationSource.CHANGE_END_ADDRESS -> { listener.changeEndStop(savedPlace.placemarkData) }

                    else -> {
                        if (place.isSelected){
                             listener.removeStop(savedPlace.placemarkData,savedPlace)
                        }else{
                            listener.addStop(savedPlace)
                        }
                    }
                }

            }
        }
    }


    inner class HeaderViewHolder(private val binding: SavedPlaceHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SavedPlacesItem.Header) {
            binding.textTitle.text = header.title

            binding.root.setBackgroundColor(
                binding.root.context.getColor(R.color.white), // Always white
            )

        }
    }


    inner class StaticTopViewHolder(private val binding: ContactStaticItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedPlacesItem.StaticTopItem) {

            // The item's contents are not read; the row only forwards its tap to routeViewModel
            // instead of the listener.
            binding.root.onClick {
                routeViewModel.onClickedContactField()
            }
        }

    }

    /**
     * Implemented by the host; removeStop receives both the placemark and its DTO, while the
     * change callbacks receive only the placemark.
     */
    interface OnItemClick {
        fun addStop(item: SavedPlaceDto)
        fun removeStop(item: Placemark, savedPlace: SavedPlaceDto)
        fun addPlusBtn(item: SavedPlaceDto)
        fun changeHomeStop(item: Placemark)
        fun changeEndStop(item: Placemark)
    }

}
