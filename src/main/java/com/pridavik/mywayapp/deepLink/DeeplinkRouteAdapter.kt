/*
 * Shows a route's steps in a RecyclerView list, each row built from a ViewRouteModel whose type
 * picks the row layout. getItemViewType returns that type, onCreateViewHolder turns it into one of
 * five holder kinds, and onBindViewHolder casts the model's modelType to a Step or a HeaderItem
 * before handing it to that holder's bind. The start, end, skipped and regular stop rows share the
 * same display rules. An address label is split at its first comma into a name line and a country
 * line, custom placemarks get a "~ " prefix, and a tracking id starting with "_" is shown with
 * "#". Regular stop rows also show the time window, contact, shipment and drive time.
 */
package com.pridavik.mywayapp.deepLink

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActiveRouteFooterBinding
import com.pridavik.mywayapp.databinding.ActiveRouteHeaderBinding
import com.pridavik.mywayapp.databinding.HeaderLayoutBinding
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.ShipmentType
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.route.adapter.RouteDiffUtil
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.ext.castStringToKind
import unnamed.ViewExt

/**
 * The list comes in through ListAdapter.submitList, which compares the new list with the old one
 * using RouteDiffUtil and updates only the changed positions. getItem then reads from the list
 * currently shown, so positions passed to getItemViewType and onBindViewHolder always refer to
 * that list.
 */
class DeeplinkRouteAdapter :
    ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(RouteDiffUtil()) {

    /**
     * These are the values ViewRouteModel.type is compared against in onCreateViewHolder. Only
     * HEADER, VIEW_TYPE_HOME_BUTTON, VIEW_TYPE_ADD_STOP_BUTTON, VIEW_TYPE_FINISH_BUTTON and
     * VIEW_TYPE_SKIP_INFO get their own holder there. Any other value, including the rest of these
     * constants, falls back to the home header layout.
     */
    companion object {
        val VIEW_TYPE_HOME_BUTTON = 0
        val HEADER = -1
        val VIEW_TYPE_ADD_STOP_INFO = 1
        val VIEW_TYPE_ADD_STOP_BUTTON = 2
        val VIEW_TYPE_FINISH_BUTTON = 3
        val VIEW_TYPE_SKIP_INFO = 5
        val FINISHED_STOPS = 6
        val INTERMEDIATE_STEP = 7
        val VIEW_TYPE_SUPPORT_INFO = 8
        val COMPLETED_FIELD = 9
        val COMPLETED_BUTTON = 10
        val SETTING_FIELD = 11
    }


    /**
     * Draws a skipped stop in the same route_address_item layout used by regular stops. It hides
     * the dotted connectors and the optimize status row, and it shows no time window, contact or
     * drive time.
     */
    inner class SkipViewHolder(private val binding: RouteAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Step) {
            // Only steps in the Skipped group whose task is a JobTask are drawn. For any other
            // step, bind returns without changing the views, so they keep whatever they showed
            // before.
            if (item.group == Group.Skipped) {
                binding.dotsLine1.visibility = View.GONE
                binding.dotsLine2.visibility = View.GONE
                binding.optimizeWithStatus.visibility = View.GONE

                val task = item.task
                if (task is JobTask) {
                    task.apply {
                        // A leading underscore in the tracking id is shown as "#", so "_123" reads
                        // "#123". An empty or null id hides the badge.
                        trackingId.orEmpty().takeIf { it.isNotEmpty() }?.let { text ->
                            binding.trackingText.text =
                                if (text.startsWith("_")) "#${text.substring(1)}" else text
                            binding.trackingText.visibility = View.VISIBLE
                        } ?: run {
                            binding.trackingText.visibility = View.GONE
                        }

                        // The stop number is the Step's own number, not the adapter position, so a
                        // skipped stop keeps the number it had in the route.
                        binding.stopNumber.text = "${item.number}"

                        if (task.priority == Priority.High)
                            binding.asapIcon.visibility = View.VISIBLE
                        else
                            binding.asapIcon.visibility = View.GONE

                        (task.name.orEmpty()).takeIf { it.isNotBlank() }?.let { text ->
                            binding.customStopName.text = task.name
                            binding.customStopName.visibility = View.VISIBLE
                        } ?: run {
                            binding.customStopName.visibility = View.GONE
                        }

                        // Notes appear only when they are neither null nor blank. A notes value of
                        // "  " hides the notes view.
                        notes.takeIf { it.isNullOrBlank().not() }?.let {
                            binding.textNotes.text = task.notes
                            binding.textNotes.visibility = View.VISIBLE
                        } ?: run {
                            binding.textNotes.visibility = View.GONE
                        }

                        // A null serviceTime sets the text to null, which a TextView shows as
                        // empty.
                        binding.textTimeMin.text =
                            task.serviceTime?.let { ViewExt.secondToHourMinuteString(it) }

                        val mContext = binding.customStopName.context

                        // Copying shipment into a local val lets Kotlin smart-cast it to non-null
                        // for the checks below, which it cannot do on a property read.
                        val currentShipment = shipment
                        if (currentShipment != null) {
                            // A delivery shipment gets the secondary text colour and the
                            // package_export icon. Any other type gets orange and the
                            // package_import icon.
                            if (currentShipment.type == ShipmentType.DELIVERY) {
                                binding.boxIconDelivery.setColorFilter(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.secondaryTextColor
                                    )
                                )
                                binding.boxIconDelivery.setImageResource(R.drawable.package_export)
                                binding.boxIconDelivery.visibility = View.VISIBLE
                                currentShipment.parcelCount?.let {

                                    binding.boxCount.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.secondaryTextColor
                                        )
                                    )

                                    binding.boxCount.text = "${task.shipment?.parcelCount}"

                                    binding.boxCount.visibility = View.VISIBLE
                                } ?: run {
                                    binding.boxCount.visibility = View.GONE
                                }
                            } else {
                                binding.boxCount.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorOrange
                                    )
                                )
                                binding.boxIconDelivery.setColorFilter(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorOrange
                                    )
                                )
                                binding.boxIconDelivery.setImageResource(R.drawable.package_import)
                                binding.boxIconDelivery.visibility = View.VISIBLE
                                currentShipment.parcelCount?.let {
                                    binding.boxCount.text = "${task.shipment?.parcelCount}"
                                    binding.boxCount.visibility = View.VISIBLE
                                } ?: run {
                                    binding.boxCount.visibility = View.GONE
                                }
                            }
                        } else {
                            binding.boxIconDelivery.visibility = View.GONE
                            binding.boxCount.visibility = View.GONE
                        }


                        placemark?.let {

                            // An apartment line reads as the apartment kind's definition, then its
                            // number, then a trailing comma. Without an apartment the line is
                            // hidden.
                            it.apartment?.let {
                                binding.textApartment.visibility = View.VISIBLE
                                binding.textApartment.text =
                                    "${task.placemark?.apartment?.kind?.definition} ${task.placemark?.apartment?.number},"
                            } ?: run {
                                binding.textApartment.visibility = View.GONE
                            }

                            // The stop name is the label up to its first comma, with "~ " in front
                            // for custom placemarks. For example, "12 Main St, Springfield"
                            // becomes "~ 12 Main St" when custom and "12 Main St" otherwise.
                            if (it.isCustom) {
                                binding.textStopName.text =
                                    "~ ${it.address?.label?.toString().orEmpty().substringBefore(',')}"
                            } else {
                                binding.textStopName.text =
                                    it.address?.label?.toString().orEmpty().substringBefore(',')
                            }

                            // The country line is the label after its first comma, trimmed, so the
                            // label above gives "Springfield". A label with no comma shows in full
                            // on both lines, because substringBefore and substringAfter return the
                            // whole string when the comma is missing.
                            if (it.address?.county.isNullOrBlank()) {
                                binding.textCountry.text = it.address?.label?.toString().orEmpty().substringAfter(',').trim()
                            } else {
                                binding.textCountry.text = it.address?.label?.toString().orEmpty().substringAfter(',').trim()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Draws the route's end point. Only an EndTask is drawn; any other task leaves the row as it
     * was.
     */
    inner class FooterViewHolder(private val binding: ActiveRouteFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Step) {
            binding.dotsLine.visibility = View.GONE
            (item.task as? EndTask)?.apply {
                binding.startLocationText.visibility = View.GONE
                binding.addressNameField.visibility = View.VISIBLE

                // Uses the same label split as the other rows: a "~ " prefix for custom
                // placemarks, the part before the first comma as the address, and the trimmed rest
                // as the country line.
                if (placemark?.isCustom == true){
                    binding.textAddress.text = "~ ${placemark?.address?.label.orEmpty().substringBefore(',')}"
                }else{
                    binding.textAddress.text = placemark?.address?.label.orEmpty().substringBefore(',')
                }

                    if (placemark?.address?.county.isNullOrBlank()){
                        binding.textCountry.text = placemark?.address?.label.orEmpty().substringAfter(',').trim()
                    }else{
                        binding.textCountry.text = placemark?.address?.label.orEmpty().substringAfter(',').trim()
                    }

            }
        }
    }
    /**
     * Draws a regular route stop with its time window, contact, tracking badge, shipment, address
     * and drive time.
     */
    inner class BodyViewHolder(private val binding: RouteAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the row's context when the holder is created. Rows bound later keep
         * using that value.
         */
        var is24HourFormat: Boolean
        /**
         * There is one formatter per holder, reused on every bind. Its style is set again to SHORT
         * on each bind before it formats anything.
         */
        val addressFormatter: AddressFormatter

        init {

            val context = binding.root.context
                is24HourFormat = context.is24HourFormat()
                addressFormatter = AddressFormatter()
            }

        fun bind(item: Step) {
            binding.dotsLine1.visibility = View.GONE
            binding.dotsLine2.visibility = View.GONE

            when (val task = item.task) {

                is JobTask -> {
                    task.apply {
                        // serviceTime is divided by 60 with integer division, so 900 shows as
                        // "15m" and 90 as "1m". When the step has a direction time, this text is
                        // replaced further down.
                        binding.optimizationServiceTime.text = "${task.serviceTime?.div(60)}m"

                        binding.textContact.visibility = if (hasContact) View.VISIBLE else View.GONE

                        // The contact line is built as the person, then a count of the other
                        // contacts, then the company in quotes. With personName "Desk", three
                        // contacts and company "Depot", it reads: Desk (+2) "Depot".
                        if (hasContact) {
                            // Falls back from personName to the first contact's userIdentifier,
                            // then to an empty string, so the line can start with the count or the
                            // company.
                            val person = personName ?: personContacts?.firstOrNull()?.userIdentifier ?: ""

                            val contactCount = personContacts?.size ?: 0
                            // With one contact or none, no count is added.
                            val otherContactsText = if (contactCount > 1) " (+${contactCount - 1})" else ""

                            val companyText = personCompany?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""

                            val fullText = "$person$otherContactsText$companyText"

                            // The underline covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                            // text inserted at either end from taking the span.
                            val spannable = SpannableString(fullText).apply {
                                setSpan(UnderlineSpan(), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            binding.textContact.text = spannable
                        }

                        // The time-window container is hidden only when both ends are missing. The
                        // when block below decides which of the two labels and the dividing line
                        // show.
                        if (earliestTime == null && latestTime == null) {
                            binding.earliestTimeFields.visibility = View.GONE
                        } else {
                            binding.earliestTimeFields.visibility = View.VISIBLE
                        }

                        when {
                            // With both ends present, both labels and the line between them are
                            // shown.
                            earliestTime != null && latestTime != null -> {
                                binding.line.visibility = View.VISIBLE
                                binding.textEarliest.visibility = View.VISIBLE
                                binding.textLatest.visibility = View.VISIBLE
                                binding.textEarliest.text = earliestTime?.let {
                                    ViewExt.toHourString(it, CurrentRouteAdapter.systemTimeZone, is24HourFormat)
                                }

                                // A window whose earliest time lies after its latest time ends on the next day
                                if (getTimeDifferenceInMinutes(earliestTime!!, latestTime!!) > 0) {
                                    binding.textLatest.text =
                                        "${latestTime?.let {
                                            ViewExt.toHourString(it, CurrentRouteAdapter.systemTimeZone, is24HourFormat)
                                        }}  +1d"
                                } else {
                                    binding.textLatest.text = latestTime?.let {
                                        ViewExt.toHourString(it, CurrentRouteAdapter.systemTimeZone, is24HourFormat)
                                    }
                                }
                            }

                            // With only a latest time, the row reads "before" that time, and the
                            // earliest label and the line are hidden.
                            earliestTime == null && latestTime != null -> {
                                binding.textLatest.text = "before ${
                                    latestTime?.let {
                                        ViewExt.toHourString(
                                            it,
                                            CurrentRouteAdapter.systemTimeZone,
                                            is24HourFormat
                                        )
                                    }
                                }"
                                binding.textEarliest.visibility = View.GONE
                                binding.textLatest.visibility = View.VISIBLE
                                binding.line.visibility = View.GONE
                            }

                            // Repeats the hiding done above for the case where both ends are
                            // missing.
                            earliestTime == null && latestTime == null -> {
                                binding.earliestTimeFields.visibility = View.GONE
                            }

                            else -> {
                                // The only case left is an earliest time with no latest time,
                                // shown as "after" that time.
                                binding.textEarliest.text = "after ${
                                    earliestTime?.let {
                                        ViewExt.toHourString(
                                            it,
                                            CurrentRouteAdapter.systemTimeZone,
                                            is24HourFormat
                                        )
                                    }
                                }"
                                binding.textLatest.visibility = View.GONE
                                binding.textEarliest.visibility = View.VISIBLE
                                binding.line.visibility = View.GONE
                            }
                        }

                        // The tracking badge's background is tinted with the task's tint colour,
                        // the same colour used for the stop number below. An empty or null id
                        // hides the badge.
                        trackingId.orEmpty().takeIf { it.isNotEmpty() }?.let { text ->
                            val context = binding.customStopName.context
                            val color = ContextCompat.getColor(context, task.tint.colorResId)

                            ViewCompat.setBackgroundTintList(
                                binding.trackingText,
                                ColorStateList.valueOf(color)
                            )

                            binding.trackingText.text =
                                if (text.startsWith("_")) "#${text.substring(1)}" else text
                            binding.trackingText.visibility = View.VISIBLE
                        } ?: run {
                            binding.trackingText.visibility = View.GONE

                        }

                        val context = binding.customStopName.context
                        // The stop number takes the task's tint colour, so the number matches the
                        // tracking badge.
                        binding.stopNumber.setTextColor(
                            ContextCompat.getColor(
                                context,
                                task.tint.colorResId
                            )
                        )
                        binding.stopNumber.text = "${item.number}"

                        // A high-priority task shows the ASAP icon. Any other priority hides it.
                        if (priority == Priority.High)
                            binding.asapIcon.visibility = View.VISIBLE
                        else
                            binding.asapIcon.visibility = View.GONE

                        (name.orEmpty()).takeIf { it.isNotBlank() }?.let { text ->
                            binding.customStopName.text = name
                            binding.customStopName.visibility = View.VISIBLE
                        } ?: run {
                            binding.customStopName.visibility = View.GONE
                        }

                        notes.takeIf { it.isNullOrBlank().not() }?.let {
                            binding.textNotes.text = notes
                            binding.textNotes.visibility = View.VISIBLE
                        } ?: run {
                            binding.textNotes.visibility = View.GONE
                        }

                        binding.textTimeMin.text =
                            serviceTime?.let { ViewExt.secondToHourMinuteString(it) }

                        val mContext = binding.customStopName.context

                        // Delivery shipments use the secondary text colour and the
                        // package_export icon. Any other shipment type uses orange with the
                        // package_import icon. The parcel count appears only when parcelCount is
                        // set.
                        val currentShipment = shipment
                        if (currentShipment != null) {
                            if (currentShipment.type == ShipmentType.DELIVERY) {
                                binding.boxIconDelivery.setColorFilter(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.secondaryTextColor
                                    )
                                )
                                binding.boxIconDelivery.setImageResource(R.drawable.package_export)
                                binding.boxIconDelivery.visibility = View.VISIBLE

                                currentShipment.parcelCount?.let {
                                    binding.boxCount.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.secondaryTextColor
                                        )
                                    )
                                    binding.boxCount.text = "${task.shipment?.parcelCount}"
                                    binding.boxCount.visibility = View.VISIBLE
                                } ?: run {
                                    binding.boxCount.visibility = View.GONE
                                }
                            } else {
                                binding.boxCount.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorOrange
                                    )
                                )

                                binding.boxIconDelivery.setColorFilter(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorOrange
                                    )
                                )
                                binding.boxIconDelivery.setImageResource(R.drawable.package_import)
                                binding.boxIconDelivery.visibility = View.VISIBLE


                                currentShipment.parcelCount?.let {
                                    binding.boxCount.text = "${task.shipment?.parcelCount}"
                                    binding.boxCount.visibility = View.VISIBLE
                                } ?: run {
                                    binding.boxCount.visibility = View.GONE
                                }
                            }
                        } else {
                            binding.boxIconDelivery.visibility = View.GONE
                            binding.boxCount.visibility = View.GONE
                        }

                        // Wraps the task's placemark for AddressFormatter. The name is put into a
                        // string template, so a null name becomes "null". The kind string is
                        // converted by castStringToKind, and only the apartment's name is passed.
                        val customPlacemark = AddressFormatter.Placemark(
                            "${task.placemark.name}",
                            castStringToKind(task.placemark.kind),
                            task.placemark.address,
                            task.placemark.apartment?.name,
                            false
                        )
                        with(addressFormatter) {
                            style = AddressFormatter.Style.SHORT

                            // The part of the title after its first comma is passed as the second
                            // argument. A title with no comma is passed whole, and a null title
                            // passes null.
                            val result = task.placemark.title?.substringAfter(",")
                            val formattedAddress = addressFormatter.string(customPlacemark, result)
                            // The formatted address is split at its first comma like the other
                            // rows. Custom placemarks get the "~ " prefix on the name line.
                            if (task.placemark.isCustom) {
                                binding.textStopName.text =
                                    "~ ${formattedAddress.substringBefore(',')}"
                            } else {
                                binding.textStopName.text = formattedAddress.substringBefore(',')
                            }
                            // The trimmed part after the first comma becomes the country line. A
                            // formatted address with no comma shows in full on both lines.
                            binding.textCountry.text =
                                formattedAddress.substringAfter(',').trim()
                        }


                        // When the step has a direction time, its seconds replace the service time
                        // shown above, with integer division: 1380 shows as "23m". The success
                        // field stays visible in both branches. Only the optimize rows and
                        // sodiqjon differ.
                        if (item.direction?.time != null) {
                            binding.optimizationServiceTime.text =
                                "${(item.direction?.time)?.div(60)}m"
                            binding.successField.visibility = View.VISIBLE
                            binding.optimizeWithStatus.visibility = View.GONE
                            binding.optimizeWithoutStatus.visibility = View.VISIBLE
                        } else {
                            // Without a direction time, sodiqjon is shown and both optimize status
                            // rows are hidden.
                            binding.sodiqjon.visibility = View.VISIBLE
                            binding.successField.visibility = View.VISIBLE
                            binding.optimizeWithStatus.visibility = View.GONE
                            binding.optimizeWithoutStatus.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the route's start point. Only a StartTask is drawn; any other task leaves the row as
     * it was.
     */
    inner class HomeViewHolder(private val binding: ActiveRouteHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Step) {
            binding.dotsLine.visibility = View.GONE
            (item.task as? StartTask)?.apply {
                binding.startLocationText.visibility = View.GONE
                binding.addressNameField.visibility = View.VISIBLE
                // Also hides the optimize row that the start layout contains, which the end-point
                // row does not touch.
                binding.optimizeWithoutStatus.visibility = View.GONE


                if (placemark?.isCustom == true){
                    binding.textAddress.text = "~ ${placemark?.address?.label.orEmpty().substringBefore(',')}"
                }else{
                    binding.textAddress.text = placemark?.address?.label.orEmpty().substringBefore(',')
                }
                // The country line is the label after its first comma, trimmed. A label with no
                // comma shows in full here as well as on the address line.
                if (placemark?.address?.county.isNullOrBlank()){
                    binding.textCountry.text = placemark?.address?.label.orEmpty().substringAfter(',').trim()
                }else{
                    binding.textCountry.text = placemark?.address?.label.orEmpty().substringAfter(',').trim()
                }

            }
        }
    }

    /**
     * Draws a section header by setting the HeaderItem's header on the layout's root view.
     */
    inner class HeaderViewHolder( private val binding: HeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind (routeModel: HeaderItem){
            binding.root.setText(routeModel.header)
        }
    }

    /**
     * Maps each view type to a layout and holder. Regular stops use VIEW_TYPE_ADD_STOP_BUTTON and
     * skipped stops use VIEW_TYPE_SKIP_INFO; both inflate route_address_item. The start layout
     * serves VIEW_TYPE_HOME_BUTTON and every value not listed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HOME_BUTTON -> HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FINISH_BUTTON -> FooterViewHolder(ActiveRouteFooterBinding.inflate(inflater, parent, false))
            VIEW_TYPE_SKIP_INFO -> SkipViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
            VIEW_TYPE_ADD_STOP_BUTTON -> BodyViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
            HEADER -> HeaderViewHolder(HeaderLayoutBinding.inflate(inflater, parent, false))
            else -> HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))

        }
    }

    /**
     * Returns the model's own type, so the value the model carries decides which holder
     * onCreateViewHolder builds for this position.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Passes the row's model to the holder that matches it. A model whose modelType is not the
     * class the holder expects (Step for stop rows, HeaderItem for headers) is skipped, so the
     * recycled holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val routeModel = getItem(position)
        when (holder) {

            is CurrentRouteAdapter.FinishViewHolder -> holder.bind(routeModel)

            is HomeViewHolder -> (routeModel.modelType as? Step)?.let { holder.bind(it) }

            is BodyViewHolder -> (routeModel.modelType as? Step)?.let { holder.bind(it) }

            is FooterViewHolder -> (routeModel.modelType as? Step)?.let { holder.bind(it) }

            is SkipViewHolder -> (routeModel.modelType as? Step)?.let { holder.bind(it) }

            is HeaderViewHolder -> (routeModel.modelType as? HeaderItem)?.let { holder.bind(it) }

        }
    }

    /**
     * Turns both times into minutes since midnight, with a missing hour or minute counted as 0,
     * and returns earliest minus latest. For example, 08:15 and 17:00 give 495 − 1020 = −525. A
     * negative result or zero means the window lies within one day.
     */
    private fun getTimeDifferenceInMinutes(
        earliestTime: TimeWindow,
        latestTime: TimeWindow
    ): Int {
        val earliestTotalMinutes =
            ((earliestTime.hour ?: 0) * 60) + (earliestTime.minute ?: 0)
        val latestTotalMinutes =
            ((latestTime.hour ?: 0) * 60) + (latestTime.minute ?: 0)

        return earliestTotalMinutes - latestTotalMinutes
    }

    /**
     * Single-method callback that receives a Placemark.
     */
    interface OnItemClick {
        fun onClick(item: Placemark)
    }

}
