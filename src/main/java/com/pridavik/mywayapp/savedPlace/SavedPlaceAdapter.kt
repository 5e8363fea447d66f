/*
 * Shows saved places in a RecyclerView using three row kinds: section headers, one static top row
 * and saved-place rows. ListAdapter compares each submitted list with SavedPlaceDiffUtil.
 * getItemViewType maps each SavedPlacesItem variant to a view-type constant, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder back and binds it, so these
 * three methods must agree on the constants. A saved-place row turns its stored entity into a DTO,
 * then into a job task and a step, which drive its colors, time window, notes and contact line.
 * Row clicks go to SavedPlaceViewModel in selection mode and to RouteViewModel otherwise.
 */
package com.pridavik.mywayapp.savedPlace

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.ContactStaticItemBinding
import com.pridavik.mywayapp.databinding.SavedPlaceHeaderBinding
import com.pridavik.mywayapp.databinding.SavedPlaceItemBinding
import com.pridavik.mywayapp.db.entities.CustomSavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.toHourString

/**
 * The context is used only to build the date formatter. Both view models only receive click events
 * from the rows.
 */
class SavedPlaceAdapter(
    context: Context,
    private val routeViewModel: RouteViewModel,
    private val savedPlaceViewModel: SavedPlaceViewModel
) :
    ListAdapter<SavedPlacesItem, RecyclerView.ViewHolder>(SavedPlaceDiffUtil()) {

    /**
     * Created once per adapter and shared by every saved-place row to format service time.
     */
    private val formatter = DefaultDatesFormatter(context)

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must use the same values.
     */
    companion object {
        const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_STATIC_TOP = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each SavedPlacesItem variant needs its own case here.
        return when (getItem(position)) {
            is SavedPlacesItem.Header -> TYPE_HEADER
            is SavedPlacesItem.ContactItem -> TYPE_ITEM
            is SavedPlacesItem.StaticTopItem -> TYPE_STATIC_TOP
        }
    }

    inner class HeaderViewHolder(private val binding: SavedPlaceHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SavedPlacesItem.Header) {
            binding.textTitle.text = header.title
            // The background is set to white on every bind because holders are recycled between
            // positions.
            binding.root.setBackgroundColor(binding.root.context.getColor(R.color.white))
        }
    }

    inner class SavedPlaceViewHolder(
        val binding: SavedPlaceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(place: CustomSavedPlace, hasSelect: Boolean) {
            val context = itemView.context
            val is24HourFormat = itemView.context.is24HourFormat()
            binding.apply {
                // The entity is converted once to a DTO, and both the job task (for colors, times,
                // notes, contacts) and the step (for the route click) are derived from it.
                val savedPlaceDto =
                    SavedPlace.toSavedPlaceDto(place.savedPlaces)
                val mainJobTask = SavedPlace.toJobTask(savedPlaceDto)
                val step = SavedPlace.toStep(savedPlaceDto)
                selectField.visibility =
                    if (hasSelect) View.VISIBLE else View.GONE
                // Selected rows use the active background, a white icon and the task's original
                // tint as the icon background. Unselected rows swap this: the icon takes the tint
                // color and the background uses the app material color.
                if (place.isSelected) {
                    selectField.setImageResource(R.drawable.round_check_circle)
                    binding.root
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.activeRouteColor
                            )
                        )
                    binding.personContact
                        .setColorFilter(
                            ContextCompat.getColor(
                                personContact.context,
                                R.color.white
                            ),
                            PorterDuff.Mode.SRC_IN
                        )
                    ViewCompat.setBackgroundTintList(
                        personContact,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                personContact.context,
                                Tint.getOriginalColor(mainJobTask.tint)
                            )
                        )
                    )
                } else {
                    selectField.setImageResource(R.drawable.outline_circle)
                    binding.root
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                    binding.personContact
                        .setColorFilter(
                            ContextCompat.getColor(
                                personContact.context,
                                mainJobTask.tint.colorResId
                            ),
                            PorterDuff.Mode.SRC_IN
                        )
                    ViewCompat.setBackgroundTintList(
                        personContact,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                personContact.context,
                                R.color.app_material_color
                            )
                        )
                    )
                }
                // The stored service time is widened to Long before formatting.
                serviceTime.text =
                    formatter.secondToHourMinuteString(place.savedPlaces.serviceTime.toLong())
                // The time block is shown if either bound exists, but the separator line is shown
                // only when both exist.
                earliestTimeFields.visibility =
                    if (mainJobTask.hasAtLeastOneTimeBound) View.VISIBLE else View.GONE
                line.visibility =
                    if (mainJobTask.hasFullTimeBounds) View.VISIBLE else View.GONE
                if (mainJobTask.hasNotes) {
                    binding.textNotes.visibility = View.VISIBLE
                    binding.textNotes.text = mainJobTask.notes
                } else {
                    binding.textNotes.visibility = View.GONE
                }
                when {
                    // Order matters: both bounds are checked first, then only a latest time, then
                    // an earliest time. If no branch matches, neither time text is written here.
                    mainJobTask.hasFullTimeBounds -> {
                        // The !! assumes hasFullTimeBounds means both times are non-null.
                        binding.textEarliest.text =
                            mainJobTask.earliestTime!!.toHourString(
                                CurrentRouteAdapter.systemTimeZone,
                                is24HourFormat
                            )
                        var latestText = mainJobTask.latestTime!!.toHourString(
                            CurrentRouteAdapter.systemTimeZone,
                            is24HourFormat
                        )

                        // A latest time before the earliest time ends on the next day
                        if (getTimeDifferenceInMinutes(
                                mainJobTask.earliestTime!!,
                                mainJobTask.latestTime!!
                            ) > 0
                        ) {
                            // Example: earliest 22:30 is 1350 minutes and latest 06:00 is 360, so
                            // the difference is 990, which is positive, and the text becomes the
                            // latest time followed by two spaces and +1d.
                            latestText = "$latestText  +1d"
                        }
                        binding.textLatest.text = latestText
                    }

                    mainJobTask.hasOnlyLatestTime -> {
                        // Cleared so a recycled row does not show an earliest time left by a
                        // previous item.
                        binding.textEarliest.text = ""
                        binding.textLatest.text =
                            "${context.getString(R.string.formatter_before)} ${
                                mainJobTask.latestTime!!.toHourString(
                                    CurrentRouteAdapter.systemTimeZone,
                                    is24HourFormat
                                )

                            }"
                    }

                    mainJobTask.hasEarliestTime -> {
                        binding.textLatest.text = ""
                        binding.textEarliest.text =
                            "${context.getString(R.string.formatter_after)} ${
                                mainJobTask.earliestTime!!.toHourString(
                                    CurrentRouteAdapter.systemTimeZone,
                                    is24HourFormat
                                )
                            }"
                    }
                }
                // In selection mode the whole place entity goes to the selection view model.
                // Otherwise the route view model gets the derived step together with the entity.
                binding.root.onClick {
                    if (hasSelect)
                        savedPlaceViewModel.onClickSavedPlace(place)
                    else routeViewModel.onClickSavedPlace(step, place.savedPlaces)
                }
                // Contacts are stored as a JSON string of PersonContacts. No stored string gives
                // null, and a string that fails to decode prints its stack trace and also gives
                // null.
                val contacts =
                    place.savedPlaces.customerContactsData?.let {
                        try {
                            Json.decodeFromString(ListSerializer(PersonContacts.serializer()), it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                // The decoded list, possibly null, is passed with the row's root view.
                binding.textContact.onClickWithDelay{
                    routeViewModel.onClickedContact(contacts, binding.root)
                }
                if (!savedPlaceDto.customerContactsData.isNullOrEmpty()) {
                    binding.addressLine2.text = place.savedPlaces.addressLine1
                    binding.addressLine.visibility = View.VISIBLE
                    binding.addressLine1.visibility = View.GONE

                    // The first decoded contact's identifier is the last fallback for the title.
                    val phoneNumber = contacts?.firstOrNull()?.userIdentifier

                    binding.addressLine.text = listOf(
                        place.savedPlaces.name,
                        place.savedPlaces.customerName,
                        phoneNumber
                    ).firstOrNull { !it.isNullOrBlank() } ?: ""
                } else {
                    binding.addressLine.visibility = View.GONE
                    binding.addressLine1.visibility = View.VISIBLE

                    binding.addressLine1.text = listOf(
                        place.savedPlaces.name,
                        place.savedPlaces.addressLine1
                    ).firstOrNull { !it.isNullOrBlank() } ?: ""
                    binding.addressLine2.text = place.savedPlaces.addressLine2
                }
                // The contact label combines the customer name (or the first contact identifier
                // from the job task), a count of extra decoded contacts and the quoted company.
                // For example, with three decoded contacts and a company it reads as the name,
                // then (+2), then the company in quotes. A blank company adds nothing.
                if (place.savedPlaces.customerContactsData != null) {
                    binding.textContact.visibility = View.VISIBLE
                    val contactText = place.savedPlaces.customerName
                        ?: mainJobTask.personContacts?.firstOrNull()?.userIdentifier
                        ?: ""
                    val additionalCount =
                        if ((contacts?.size ?: 0) > 1) " (+${(contacts?.size ?: 0) - 1})"
                        else ""
                    val companyText = mainJobTask.personCompany?.takeIf { it.isNotBlank() }
                        ?.let { " \"$it\"" } ?: ""
                    val fullText = "$contactText$additionalCount$companyText"
                    // The underline covers the whole label, so the span runs from 0 to the text
                    // length.
                    val spannable = SpannableString(fullText)
                    spannable.setSpan(
                        UnderlineSpan(),
                        0,
                        fullText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.textContact.text = spannable
                } else {
                    binding.textContact.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns earliest minus latest in minutes, so a positive result means the latest time is
     * earlier in the day. A null hour or minute counts as 0. For example, earliest 09:15 gives 555
     * and latest 17:00 gives 1020, so the result is -465.
     */
    private fun getTimeDifferenceInMinutes(
        earliestTime: TimeWindow,
        latestTime: TimeWindow
    ): Int {
        val earliestTotalMinutes =
            (earliestTime.hour?.times(60)
                ?: 0) + (earliestTime.minute ?: 0)
        val latestTotalMinutes =
            (latestTime.hour?.times(60)
                ?: 0) + (latestTime.minute ?: 0)
        return earliestTotalMinutes - latestTotalMinutes
    }

    /**
     * Holds the fixed top row, which shows no item data. Its only job is to forward a tap to the
     * route view model.
     */
    inner class StaticTopViewHolder(private val binding: ContactStaticItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SavedPlacesItem.StaticTopItem) {
            binding.root.onClick {
                routeViewModel.onClickedContactField()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than header or static top, including TYPE_ITEM, inflates a
        // saved-place row.
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = SavedPlaceHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            TYPE_STATIC_TOP -> {
                val binding = ContactStaticItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StaticTopViewHolder(binding)
            }

            else -> {
                val binding = SavedPlaceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SavedPlaceViewHolder(binding)
            }

        }
    }

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder having produced the matching
     * holder for this item. A mismatch would throw a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SavedPlacesItem.Header -> {
                val viewHolder = holder as HeaderViewHolder
                viewHolder.bind(item)
            }

            is SavedPlacesItem.ContactItem -> {
                val viewHolder = holder as SavedPlaceViewHolder
                // Passes the row's entity and its selection-mode flag, which decides the indicator
                // visibility and where the click goes.
                viewHolder.bind(
                    item.customSavedPlaces, item.hasSelect
                )

            }

            is SavedPlacesItem.StaticTopItem -> {
                val viewHolder = holder as StaticTopViewHolder
                viewHolder.bind(item)
            }
        }

    }
}
