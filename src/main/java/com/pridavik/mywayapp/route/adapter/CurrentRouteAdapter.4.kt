package com.pridavik.mywayapp.route.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.db.entities.TimeZone
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.placemark.global.enums.getDefinition
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import unnamed.*

class CurrentRouteAdapter(
    private val onRouteAction: RouteAction,
    private val onPlacemarkClick: PlacemarkClick? = null,
) : ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(DIFF) {

    private var isEditing = false
    private val formatter: DefaultDatesFormatter = DefaultDatesFormatter()

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // All three view types inflate the same layout and differ only in the holder that
            // binds it.
            VIEW_TYPE_ARRIVED -> {
                val bindingDescription =
                    RouteAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArrivedViewHolder(bindingDescription.root)
            }

            VIEW_TYPE_ACTIVE -> {
                val bindingDescription =
                    RouteAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActiveViewHolder(bindingDescription.root)
            }

            VIEW_TYPE_FINISH -> {
                val bindingDescription =
                    RouteAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FinishViewHolder(bindingDescription.root)
            }
            else -> {
                val bindingDescription =
                    RouteAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FinishViewHolder(bindingDescription.root)
            }
        }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Every item's modelType must be a Step, or this cast throws. Completion is checked before
        // focus, so a completed step always gets the finish type even when it is focused.
        return if ((item.modelType as Step).isCompleted) VIEW_TYPE_FINISH else if (item.isFocused) VIEW_TYPE_ACTIVE else VIEW_TYPE_ARRIVED
    }

    @SuppressLint("NotifyDataSetChanged")
    fun switchConfiguration(editing: Boolean) {
        // isEditing is read by every bound row, for example the drawer icon, so all rows are
        // rebound. An exception from the notify call is discarded, and the new flag stays set.
        isEditing = editing
        try {
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected val binding = RouteAddressItemBinding.bind(itemView)
        protected val context = itemView.context

        /**
         * Holders are recycled, so this resets the views that subclasses change per item.
         * Overrides must call it before they set their own state.
         */
        open fun bind(model: ViewRouteModel) {
            binding.invoiceBtn.gone()
            binding.textStopName.applyColor(R.color.mainTextColor)
            binding.textCountry.applyColor(R.color.mainTextColor)
            binding.stopNumber.makeVisible()
            binding.depotIcon.makeVisible()
            binding.innerLinear.applyBackgroundTintList(R.color.transparent_color)
            binding.activeStop.gone()
            binding.activeChangeStatusField.gone()
            binding.dragBtn.gone()
        }
    }

    inner class FinishViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(model: ViewRouteModel) {
            super.bind(model)

            // A non-Step model keeps only the base reset.
            val step = model.modelType as? Step ?: return
            val task = step.task

            binding.drawerIcon.visibilityFrom(isEditing)
            binding.root.onClick { onRouteAction.onRouteClick(step, model) }

            // These stay hidden for non-JobTask tasks. The JobTask branch shows them again further
            // down.
            listOf(
                binding.optimizeWithoutStatus,
                binding.optimizeWithoutStatus,
                binding.verticalLine1,
                binding.verticalLine2
            ).gone()

            listOf(binding.dotsLine1, binding.dotsLine2).show()

            when (task) {
                is JobTask -> {
                    listOf(binding.navigationCard, binding.nextBtn).forEach { view ->
                        ViewCompat.setBackgroundTintList(
                            view,
                            step.task.tint.toStateList(context)
                        )
                    }

                    // Attachments are applied in list order, so a later attachment of the same
                    // kind overwrites an earlier image or text.
                    if (step.attachments.isNotEmpty()) {
                        step.attachments.forEach { attachment ->
                            when (attachment.kind) {
                                AttachmentKind.Photo -> {
                                    listOf(
                                        binding.attachmentsField, binding.photoImage
                                    ).show()
                                    binding.photoImage.setImageContent(attachment.content as ImageContent)
                                }
                                AttachmentKind.Signature -> {
                                    listOf(
                                        binding.attachmentsField, binding.signatureImage
                                    ).show()
                                    binding.signatureImage.setImageContent(attachment.content as ImageContent)
                                }
                                AttachmentKind.Notes -> {
                                    listOf(binding.textDetails, binding.textNotes).forEach { view ->
                                        val colorResId =
                                            if (step.isSuccess) R.color.green_color else if (step.isFailed) R.color.red else R.color.thirdTextColor
                                        view.applyColor(colorResId)
                                    }

                                    binding.textDetails.show()
                                    binding.textDetails.text =
                                        (attachment.content as TextContent).text.description
                                }
                                else -> {
                                    // Failure-reason content is only shown when the step failed.
                                    // Any other kind is then ignored.
                                    if (step.isFailed) {
                                        binding.textFailureReason.show()
                                        binding.textFailureReason.text =
                                            (attachment.content as FailureReasonContent).failureReason.name
                                    }
                                }
                            }
                        }
                    } else {
                        // With no attachments, every attachment view is hidden, so a recycled row
                        // does not keep another step's images or notes.
                        listOf(
                            binding.attachmentsField,
                            binding.photoImage,
                            binding.signatureImage,
                            binding.textFailureReason,
                            binding.textDetails
                        ).gone()
                    }

                    binding.activeStopNexBtn.onClick { onRouteAction.onWillFinishRoute(step) }
                    binding.successBtn.onClick { onRouteAction.onSuccess(step) }
                    binding.failureBtn.onClick { onRouteAction.onFail(step) }

                    listOf(binding.photoImage, binding.signatureImage).forEach { view ->
                        view.onClick { onRouteAction.onPhotoSignatureAction(step) }
                    }

                    binding.verticalLine1.applyBackgroundColor(R.color.thirdTextColor)
                    binding.verticalLine2.applyBackgroundColor(R.color.thirdTextColor)

                    listOf(
                        binding.optimizeWithoutStatus,
                        binding.verticalLine1,
                        binding.verticalLine2
                    ).show()

                    listOf(
                        binding.optimizeWithStatus, binding.dotsLine1, binding.dotsLine2, binding.textTimeMin
                    )
                        .gone()

                    // serviceTime is in seconds and is shown as whole minutes by integer division,
                    // e.g. 150 -> "2m". A null direction or any formatter failure lands in the
                    // catch, which hides the ETA and service time.
                    try {
                        binding.optimizationServiceTime.text =
                            "${task.serviceTime!! / 60}m"
                        binding.optimizationTimeDifference.text =
                            formatter.secondToHourMinuteString(step.direction!!.time)
                        val timeZone: TimeZone? = task.placemark.timeZone
                        // The ETA is formatted in the placemark's own time zone when it has one.
                        binding.optimizationEtaText.text = if (step.eta != null) {
                            formatter.convertDateToHHmmWithTimeZone(
                                step.eta!!,
                                timeZone?.name
                            )
                        } else null
                    } catch (e: Exception) {
                        binding.optimizationServiceTime.text = "${task.serviceTime!! / 60}m"

                        binding.optimizationEtaText.hide()
                        binding.optimizationServiceTime.hide()
                    }

                    binding.textApartment.visibilityFrom(task.placemark.hasApartment)
                    binding.textApartment.visibilityFrom(task.hasContact)

                    if (task.placemark.hasApartment) {
                        val apartmentText = task.placemark.apartment!!.kind?.getDefinition(binding.root.context)
                        binding.textApartment.text = "$apartmentText "
                    }

                    binding.earliestTimeFields.visibilityFrom(task.hasAtLeastOneTimeBound)
                    binding.textEarliest.visibilityFrom(task.hasEarliestTime)

                    binding.textLatest.visibilityFrom(task.hasLatestTime)
                    binding.line.visibilityFrom(task.hasFullTimeBounds)

                    // Full bounds imply both times are present, which is what the non-null
                    // assertions below rely on.
                    if (task.hasFullTimeBounds) {
                        binding.textEarliest.text =
                            task.earliestTime?.toHourString(systemTimeZone, is24HourFormat())
                        val latestTimeText =
                            task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())
                        // A "+1d" suffix is appended when the difference from earliest to latest
                        // is positive.
                        binding.textLatest.text =
                            if (getTimeDifferenceInMinutes(
                                    task.earliestTime!!,
                                    task.latestTime!!
                                ) > 0
                            ) {
                                "$latestTimeText  +1d"
                            } else latestTimeText

                    } else if (task.hasOnlyLatestTime) {
                        // With only one bound, a prefixed single time is shown, e.g. "before
                        // 17:00" or "after 09:00".
                        binding.textLatest.text = context.getString(R.string.formatter_before) +
                                " ${task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())}"
                    } else if (task.hasEarliestTime) {
                        binding.textEarliest.text = context.getString(R.string.formatter_after) +
                                " ${task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat())}"
                    }

                    binding.trackingText.visibilityFrom(task.hasTrackingId)
                    if (task.hasTrackingId) {
                        binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
                        // A leading "_" in the tracking id is shown as "#"
                        val trackingText =
                            if (task.trackingId!!.startsWith("_")) "#${task.trackingId!!.substring(1)}" else task.trackingId!!
                        binding.trackingText.text = trackingText
                    }

                    binding.stopNumber.applyColor(task.tint.colorResId)
                    binding.stopNumber.text = step.numberString

                    binding.asapIcon.visibilityFrom(task.hasHigPriority)
                    binding.customStopName.visibilityFrom(task.hasName)
                    binding.customStopName.text = task.name

                    binding.textNotes.visibilityFrom(task.hasNotes)
                    binding.textNotes.text = task.notes

                    // serviceTime must be non-null here, or this throws outside the try block.
                    binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

                    if (task.hasShipment) {
                        binding.boxIconDelivery.visibilityFrom(task.hasShipment)
                        binding.boxCount.visibilityFrom(task.hasShipmentParcelCount)

                        // A delivery shows the parcel count in the neutral text colour and the
                        // export icon. A pickup uses orange and the import icon.
                        binding.boxCount.text = task.shipment?.parcelCount?.toString() ?: ""
                        if (task.isShipmentDelivery) binding.boxCount.applyColor(R.color.thirdTextColor) else binding.boxCount.applyColor(
                            R.color.colorOrange
                        )

                        binding.boxIconDelivery.setImageResource(if (task.isShipmentDelivery) R.drawable.package_export else R.drawable.package_import)
                    }

                    binding.textStopName.text = task.placemark.stopName()
                    binding.textCountry.text = task.placemark.countryName()

                    binding.textStopName.applyColor(R.color.thirdTextColor)

                    binding.stopNumber.onClickWithDelay {
                        onRouteAction.onStopNumberClick(step)
                    }

                    binding.unDoBtn.onClickWithDelay {
                        onRouteAction.undoFinish(step)
                    }

                    binding.textContact.onClickWithDelay {
                        onRouteAction.onContactClick(task, this)
                    }

                    binding.textContact.visibilityFrom(task.hasContact)

                    if (task.hasContact) {
                        binding.apply {
                            // The name falls back to the first contact's identifier, then to an
                            // empty string.
                            val personName = task.personName ?: task.personContacts?.firstOrNull()
                                ?.userIdentifier
                            ?: ""
                            val moreContacts = task.personContacts?.size ?: 0
                            // Extra contacts are counted beyond the first, e.g. 3 contacts -> "
                            // (+2)". A blank company is omitted, otherwise it is quoted, giving
                            // something like X (+2) "Y".
                            val moreContactsInfo =
                                if (moreContacts > 1) " (+${moreContacts - 1})" else ""
                            val company =
                                task.personCompany?.takeIf { it.isNotBlank() }?.let { " \"$it\"" }
                                    ?: ""

                            val fullText = "$personName$moreContactsInfo$company"
                            val spannable = SpannableString(fullText)
                            // The underline spans the whole label, so the entire contact text
                            // reads as a link.
                            spannable.setSpan(
                                UnderlineSpan(),
                                0,
                                fullText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.textContact.text = spannable
                        }
                    }
                }
            }

            // Status colours are applied after the per-task styling so they override it. Success,
            // failure and the remaining completed state each get their own tint, icon and time
            // colour.
            if (step.isCompleted) {
                binding.innerLinear.applyBackgroundTintList(R.color.white)
                binding.optimizationTimeText.text =
                    getCompletedTime(step, model.startedAt, task)

                binding.successField.show()
                binding.optimizeWithStatus.show()
                binding.optimizeWithoutStatus.gone()
                binding.stopNumber.applyColor(R.color.white)

                when {
                    step.isSuccess -> {
                        binding.successField.applyBackgroundTintList(R.color.success_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationIcon.setImageResource(R.drawable.check_btn)
                        binding.optimizationTimeText.applyColor(R.color.green_color)
                        binding.optimizationIcon.applyFilter(R.color.green_color)
                    }
                    step.isFailed -> {
                        binding.successField.applyBackgroundTintList(R.color.failed_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationIcon.setImageResource(R.drawable.clear_button)
                        binding.optimizationTimeText.applyColor(R.color.colorRed)
                        binding.optimizationIcon.applyFilter(R.color.colorRed)
                    }
                    else -> {
                        binding.successField.applyBackgroundTintList(R.color.arrived_color)
                        binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
                        binding.optimizationIcon.setImageResource(R.drawable.download_2x)
                        binding.optimizationTimeText.applyColor(R.color.mainColor)
                        binding.optimizationIcon.applyFilter(R.color.mainColor)
                    }
                }
            }

            binding.activeStop.visibilityFrom(model.isFocused)

            // This runs last so the focus tint overrides the status tint on the card, the active
            // marker and the status field.
            if (model.isFocused) {
                binding.unDoBtn.show()
                binding.activeChangeStatusField.gone()
                listOf(
                    binding.innerLinear,
                    binding.activeStop,
                    binding.successField
                ).forEach { view ->
                    view.applyBackgroundTintList(R.color.activeRouteColor)
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ARRIVED = 1
        private const val VIEW_TYPE_ACTIVE = 2
        private const val VIEW_TYPE_FINISH = 3
        /**
         * This is read once when the class loads. A later change of the device time zone is not
         * seen until the process restarts.
         */
        val systemTimeZone: java.util.TimeZone = java.util.TimeZone.getDefault()

        private val DIFF = object : DiffUtil.ItemCallback<ViewRouteModel>() {
            // Items count as the same row when their modelType values are equal. Any other field
            // change, such as focus or ETA, is treated as a content change of that row.
            override fun areItemsTheSame(oldItem: ViewRouteModel, newItem: ViewRouteModel) =
                oldItem.modelType == newItem.modelType

            override fun areContentsTheSame(
                oldItem: ViewRouteModel,
                newItem: ViewRouteModel
            ) =
                oldItem == newItem
        }
    }
}
