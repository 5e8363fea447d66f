package com.pridavik.mywayapp.route.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import unnamed.applyBackgroundTintList
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.show
import unnamed.toHourString

class CurrentRouteAdapter : ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>() {
    private var isEditing: Boolean = false
    private val formatter: DefaultDatesFormatter

    inner class SkipViewHolder : BaseViewHolder() {
        override fun bind(model: ViewRouteModel) {
            super.bind(model)

            // Models that are not a Step with a JobTask get only the base binding.
            val step = model.modelType as? Step ?: return
            val task = step.task as? JobTask ?: return
            val isCompleted = step.isCompleted
            val isSuccess = step.isSuccess
            val isFailed = step.isFailed

            getBinding<RouteAddressItemBinding>().let { binding ->

                binding.drawerIcon.isVisible = isEditing
                binding.innerLinear.applyBackgroundTintList(R.color.white)
                // Hidden first; the completed branch shows optimizeWithStatus again.
                listOf(binding.dotsLine1, binding.dotsLine2, binding.optimizeWithStatus, binding.optimizeWithoutStatus).gone()

                binding.textApartment.isVisible = task.placemark.apartment != null
                task.placemark.apartment?.let { apartment ->
                    binding.textApartment.text = "${apartment.kind?.definition} "
                }

                binding.earliestTimeFields.isVisible = task.hasAtLeastOneTimeBound
                binding.textEarliest.isVisible = task.hasEarliestTime
                binding.textLatest.isVisible = task.hasLatestTime
                binding.line.isVisible = task.hasFullTimeBounds

                // Full bounds are checked first, so the later branches see at most one bound.
                if (task.hasFullTimeBounds) {
                    binding.textEarliest.text = task.earliestTime?.toHourString(
                        systemTimeZone,
                        is24HourFormat()
                    )
                    // hasFullTimeBounds is relied on to mean both times are non-null; the !!
                    // throws otherwise.
                    val latestString = task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())
                    val timeDiff = getTimeDifferenceInMinutes(task.earliestTime!!, task.latestTime)
                    // A positive result from getTimeDifferenceInMinutes marks the latest time as
                    // next day, e.g. "09:00  +1d".
                    binding.textLatest.text = if (timeDiff > 0) "$latestString  +1d" else latestString
                } else if (task.hasOnlyLatestTime) {
                    val stringToBeBefore = context.getString(R.string.formatter_before)
                    // Only a latest time: shown with the formatter_before prefix in textLatest.
                    binding.textLatest.text = "$stringToBeBefore ${task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())}"
                } else if (task.hasEarliestTime) {
                    val stringToBeAfter = context.getString(R.string.formatter_after)
                    // Only an earliest time: shown with the formatter_after prefix in
                    // textEarliest.
                    binding.textEarliest.text = "$stringToBeAfter ${task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat())}"
                }

                binding.trackingText.isVisible = task.hasTrackingId
                if (task.hasTrackingId) {
                    binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
                    var text = task.trackingId!!
                    // A leading "_" is shown as "#"
                    if (text.startsWith("_")) {
                        // Only the first character changes: "_A_1" becomes "#A_1".
                        text = "#${text.substring(1)}"
                    }
                    binding.trackingText.text = text
                }

                binding.stopNumber.applyColor(task.tint.colorResId)
                binding.stopNumber.text = step.numberString

                binding.asapIcon.isVisible = task.hasHigPriority
                binding.customStopName.isVisible = task.hasName
                binding.customStopName.text = task.name
                binding.textNotes.isVisible = task.hasNotes
                binding.textNotes.text = task.notes

                // serviceTime must be non-null here; the !! throws otherwise.
                binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

                binding.boxIconDelivery.isVisible = task.hasShipment
                if (task.hasShipment) {
                    binding.boxIconDelivery.isVisible = task.hasShipment
                    binding.boxCount.isVisible = task.hasShipmentParcelCount
                    binding.boxCount.text = task.shipment?.parcelCount?.toString() ?: ""
                    if (task.isShipmentDelivery) {
                        binding.boxCount.applyColor(R.color.thirdTextColor)
                    } else {
                        binding.boxCount.applyColor(R.color.colorOrange)
                    }
                    binding.boxIconDelivery.setImageResource(if (task.isShipmentDelivery) R.drawable.package_export else R.drawable.package_import)
                }

                binding.textStopName.text = task.placemark.stopName()
                binding.textCountry.text = task.placemark.countryName()

                // Listeners are set again on every bind so they hold this row's step, not the step
                // of the row this view showed before.
                binding.unDoBtn.onClick(UnDoClick(this@CurrentRouteAdapter, step))
                binding.successBtn.onClick(SuccessClick(this@CurrentRouteAdapter, step))
                binding.failureBtn.onClick(FailureClick(this@CurrentRouteAdapter, step))
                binding.doneBtn.onClick(DoneClick(this@CurrentRouteAdapter, step))

                binding.root.onClickWithDelay(action = RootClick(this@CurrentRouteAdapter, step, model))
                binding.stopNumber.onClickWithDelay(action = StopNumberClick(this@CurrentRouteAdapter, step))
                binding.textContact.onClickWithDelay(action = ContactClick(this@CurrentRouteAdapter, task, this@SkipViewHolder))
                binding.textContact.isVisible = task.hasContact
                if (task.hasContact) {
                    // Falls back to the first contact's identifier, then to an empty string.
                    val name = task.personName ?: task.personContacts?.firstOrNull()?.userIdentifier ?: ""
                    // Counts contacts beyond the first: three contacts give " (+2)".
                    val additionalContacts = if((task.personContacts?.size ?: 0) > 1) " (+${task.personContacts?.size!! - 1})" else ""
                    // A blank company adds nothing. With a name, three contacts and company Co the
                    // text is: Name (+2) "Co".
                    val company = task.personCompany?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""

                    val formattedText = "$name$additionalContacts$company"
                    // The underline covers the whole contact text.
                    val underlined = SpannableString(formattedText).apply {
                        setSpan(
                            UnderlineSpan(),
                            0,
                            formattedText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.textContact.text = underlined
                }


                // Rows are recycled, so every color and visibility this branch sets is set again
                // in the other branch; a change here needs its counterpart there.
                if (isCompleted) {
                    binding.textStopName.applyColor(R.color.thirdTextColor)
                    binding.optimizationTimeText.applyColor(R.color.mainColor)
                    binding.optimizationTimeText.text = getCompletedTime(step, model.startedAt, task)
                    listOf(binding.successField, binding.optimizeWithStatus).show()
                    binding.optimizeWithoutStatus.gone()
                    // White number text sits on the task tint background set in each status branch
                    // below.
                    binding.stopNumber.applyColor(R.color.white)
                    if (isSuccess) {
                        binding.optimizationIcon.setImageResource(R.drawable.check_btn)

                        binding.successField.applyBackgroundTintList(R.color.success_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationTimeText.applyColor(R.color.green_color)
                        binding.optimizationIcon.applyFilter(R.color.green_color)
                    } else if (isFailed) {
                        binding.optimizationIcon.setImageResource(R.drawable.clear_button)

                        binding.successField.applyBackgroundTintList(R.color.failed_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationTimeText.applyColor(R.color.colorRed)
                        binding.optimizationIcon.applyFilter(R.color.colorRed)
                    } else {
                        binding.optimizationIcon.setImageResource(R.drawable.download_2x)

                        binding.successField.applyBackgroundTintList(R.color.arrived_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationTimeText.applyBackgroundTintList(R.color.mainColor)
                        binding.optimizationIcon.applyFilter(R.color.mainColor)
                    }
                } else {
                    // Resets the tints a completed row may have left on this reused view.
                    binding.successField.applyBackgroundTintList(R.color.white)
                    binding.stopNumber.applyBackgroundTintList(R.color.white)
                    binding.textStopName.applyColor(R.color.mainTextColor)
                    binding.successField.show()
                    binding.optimizeWithStatus.gone()
                }

                // Runs after the tints above so a focused row's background tint replaces the white
                // inner tint and the status tint on successField.
                binding.activeStop.isVisible = model.isFocused
                if (model.isFocused) {
                    binding.activeStop.isVisible = true
                    binding.activeChangeStatusField.isVisible = !isCompleted
                    binding.unDoBtn.isVisible = isCompleted
                    binding.doneBtn.isVisible = !isCompleted
                    binding.navigationCard.isVisible = false

                    listOf(
                        binding.innerLinear,
                        binding.activeStop,
                        binding.successField,
                    ).forEach { it.applyBackgroundTintList(Tint.getBackgroundColor(task.tint)) }
                }
            }
        }

    }
}
