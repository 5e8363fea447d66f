package com.pridavik.mywayapp.route.adapter

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.contact.DetailContactActivity
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.databinding.RouteSettingItemRecyclerBinding
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.placemark.global.enums.getDefinition
import com.pridavik.mywayapp.models.step.SettingItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.Error
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.route.routeSetting.SettingDTO
import com.pridavik.mywayapp.route.routeSetting.SettingItemsAdapter
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter

import unnamed.applyBackgroundColor
import unnamed.applyBackgroundTintList
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.gone
import unnamed.onClickWithDelay
import unnamed.show
import unnamed.toHourString

/**
 * Binds route rows from a ViewRouteModel list. Settings rows are shown as a horizontal strip, and
 * stop rows as address cards.
 */
class CurrentRouteAdapter(
	private val formatter: DefaultDatesFormatter,
	diffCallback: DiffUtil.ItemCallback<ViewRouteModel>
) : ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(diffCallback) {

	/**
	 * These flags are read only during bind. Rows already on screen reflect a change only once
	 * they are bound again.
	 */
	private var isEditing: Boolean = false

	private var hasEta: Boolean = false
	private var hasCompletedStop: Boolean = false
	private var hasProofOfDelivery: Boolean = false

	inner class SettingViewHolder(private val binding: RouteSettingItemRecyclerBinding) :
		RecyclerView.ViewHolder(binding.root) {

		/**
		 * One settings adapter per holder, reused on every bind. Only its data is swapped.
		 */
		private val settingsAdapter = SettingItemsAdapter(SettingDTO(emptyList(), null))

		init {
			binding.recyclerViewSettings.layoutManager = LinearLayoutManager(
				binding.recyclerViewSettings.context,
				LinearLayoutManager.HORIZONTAL,
				false
			)
			binding.recyclerViewSettings.adapter = settingsAdapter
		}

		fun bind(model: ViewRouteModel) {

			// Rows whose model is not a SettingItem keep the previous settings data.
			val event = model.modelType as? SettingItem ?: return

			settingsAdapter.updateData(event.settingDto)
		}
	}


	inner class ScheduledViewHolder(binding: RouteAddressItemBinding) : BaseViewHolder(binding) {

		override fun bind(model: ViewRouteModel) {
			super.bind(model)
			val item = model.modelType as? Step ?: return

			val startedAt = model.startedAt

			binding.root.onClickWithDelay {
				setOnItemClickListener?.invoke(item, model)
			}

			// The drag handle shows only in edit mode.
			binding.drawerIcon.isVisible = isEditing

			val task = item.task

			// Only JobTask stops get the detailed binding. Other tasks keep just what the base
			// holder bound.
			if (task is JobTask) {

				//photo and signature
				if (item.hasAttachments) {
					item.attachments.forEach { attachment ->
						when (attachment.kind) {
							AttachmentKind.Photo -> {
								listOf(
									binding.attachmentsField,
									binding.photoImage
								).show()
								binding.photoImage.setImageContent(attachment.content as ImageContent)
							}

							AttachmentKind.Signature -> {
								listOf(
									binding.attachmentsField,
									binding.signatureImage
								).show()
								binding.signatureImage.setImageContent(attachment.content as ImageContent)
							}

							AttachmentKind.Notes -> {

								listOf(
									binding.textDetails,
									binding.textNotes
								).forEach { textView ->
									textView.applyColor(
										when {
											item.isSuccess -> R.color.green_color
											item.isFailed -> R.color.red
											else -> R.color.thirdTextColor
										}
									)
								}

								binding.textDetails.show()
								binding.textDetails.text =
									(attachment.content as TextContent).text.description
							}

							else -> {
								if (item.isFailed) {
									binding.textFailureReason.show()
									binding.textFailureReason.text =
										context.getString((attachment.content as FailureReasonContent).descriptionId)
								}
							}
						}
					}
				} else {
					// A recycled holder may still show an earlier stop's attachments, so they are
					// hidden when this stop has none.
					listOf<View>(
						binding.attachmentsField,
						binding.photoImage,
						binding.signatureImage,
						binding.textFailureReason,
						binding.textDetails
					).gone()
				}

				// These flags run after the attachment loop, so they have the final say over what
				// the loop showed.
				binding.signatureImage.isVisible = item.hasSignatures
				binding.photoImage.isVisible = item.hasPhoto
				binding.textDetails.isVisible = item.hasNotes
				binding.textFailureReason.isVisible = item.hasFailureReason

				//for lateness view in left
				binding.optimizationLatenessTime.isVisible =
					item.hasDirection && item.hasLateness
				binding.emptySpaceForLateness.isVisible =
					item.hasDirection && item.hasLateness

				//bind contact
				binding.textContact.isVisible = task.hasContact

				if (task.hasContact) {
					val personName =
						task.personName ?: task.personContacts?.firstOrNull()?.userIdentifier ?: ""
					val phoneNumberCount = task.personContacts?.size ?: 0
					// Only the extra numbers are counted. 3 contacts give " (+2)", while 1 or none
					// give "".
					val countEndOfNumber =
						if (phoneNumberCount > 1) " (+${(phoneNumberCount - 1)})" else ""

					// A blank company is dropped. Otherwise it is quoted after a space, so name
					// "A", 3 contacts and company "B" read A (+2) "B".
					val personCompany =
						task.personCompany?.takeIf { it.isNotBlank() }
							?.let { " \"$it\"" } ?: ""

					val person = personName + countEndOfNumber + personCompany

					val contactText = SpannableString(person)
					// The underline covers the whole text. An empty text gives a 0..0 span.
					contactText.setSpan(
						UnderlineSpan(),
						0,
						contactText.length,
						SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
					)

					binding.textContact.text = contactText
				}

				binding.textTimeMin.isVisible = item.hasDirection.not()

				if (item.hasDirection) {
					listOf(
						binding.optimizationTimeDifference,
						binding.optimizationEtaText,
						binding.optimizationServiceTime,
						binding.optimizeWithoutStatus
					).show()
					binding.optimizeWithStatus.gone()

					// The lower connector is solid only when the next stop exists and is
					// direction-consistent. Otherwise it is dotted.
					val nextTaskTintIsSimilar =
						item.next?.isDirectionConsistent == true

					binding.dotsLine1.isVisible = item.isDirectionConsistent.not()

					binding.verticalLine1.isVisible = item.isDirectionConsistent

					binding.dotsLine2.isVisible = nextTaskTintIsSimilar.not()

					binding.verticalLine2.isVisible = nextTaskTintIsSimilar

					// Stops with a direction must carry a serviceTime, and here also a non-null
					// direction.
					binding.optimizationServiceTime.text =
						formatter.secondToHourMinuteString(task.serviceTime!!)

					// Direction time is in seconds and is divided as an integer, so any leg under
					// 60 seconds, including 0, shows "1m" rather than a zero duration. For
					// example, 59 / 60 = 0 gives "1m", and 60 gives the formatter's one-minute
					// text.
					binding.optimizationTimeDifference.text = if (item.direction!!.time / 60 < 1) {
						"1m"
					} else {
						formatter.secondToHourMinuteString(item.direction!!.time)
					}
					binding.optimizationEtaText.applyColor(
						if (item.hasDashLine)
							R.color.thirdTextColor
						else
							R.color.mainTextColor
					)
					binding.optimizationEtaText.text = TextUtils.concat(
						if (item.hasDashLine) "~" else "",
						getEta(item, startedAt, task)
					)
					if (item.hasLateness) {
						// Only a negative lateness counts as early and is drawn in orange. Zero or
						// positive lateness takes the late label and red.
						if (item.lateness!! < 0) {
							binding.optimizationLatenessTime.text =
								formatter.durationCompactString(item.lateness!!) + " " + context.getString(
									R.string.job_early_label
								)
							listOf(
								binding.optimizationLatenessTime,
								binding.optimizationEtaText,
								binding.textEarliest,
								binding.textLatest,
								binding.line
							).forEach { textView ->
								textView.applyColor(R.color.colorOrange)
							}

							binding.earliestTimeFields.applyBackgroundTintList(R.color.colorOrangeBackground)

						} else {

							binding.emptySpaceForLateness.visibility = View.VISIBLE
							binding.optimizationLatenessTime.text =
								formatter.durationCompactString(item.lateness!!) + " " + context.getString(
									R.string.job_late_label
								)
							listOf(
								binding.optimizationLatenessTime,
								binding.optimizationEtaText,
								binding.textEarliest,
								binding.textLatest,
								binding.line
							).forEach { textView ->
								textView.applyColor(R.color.colorRed)
							}
							binding.earliestTimeFields.applyBackgroundTintList(R.color.timeWindowWarningBackground)
						}
					} else {
						binding.earliestTimeFields.applyBackgroundTintList(R.color.timeWindowDefaultBackground)
						listOf(
							binding.textEarliest,
							binding.textLatest,
							binding.line
						).forEach { textView ->
							textView.applyColor(R.color.green_color)
						}
					}
				} else {
					binding.earliestTimeFields.applyBackgroundTintList(R.color.timeWindowDefaultBackground)

					listOf(
						binding.textEarliest,
						binding.textLatest,
						binding.line
					).forEach { textView ->
						textView.applyColor(R.color.green_color)
					}

					listOf(
						binding.optimizationEtaText,
						binding.optimizationTimeDifference,
						binding.optimizationServiceTime
					).gone()

					// Without a direction, a route that has a completed stop or an ETA still shows
					// the plain status block. Otherwise all status blocks are hidden.
					if (hasCompletedStop || hasEta) {
						listOf(
							binding.optimizeWithStatus,
							binding.optimizationServiceTime
						).gone()

						listOf(
							binding.optimizeWithoutStatus,
							binding.successField
						).show()

					} else {
						listOf<View>(
							binding.optimizeWithStatus,
							binding.optimizeWithoutStatus,
							binding.optimizeWithoutStatus,
							binding.verticalLine1,
							binding.verticalLine2
						).gone()

						listOf(
							binding.dotsLine1,
							binding.dotsLine2
						).show()
					}

					// Stops without a direction always end with dotted connectors, whatever the
					// branch above chose.
					listOf<View>(
						binding.verticalLine1,
						binding.verticalLine2,
					).gone()

					listOf(
						binding.dotsLine1,
						binding.dotsLine2
					).show()
				}

				listOf<View>(
					binding.navigationCard,
					binding.nextBtn,
					binding.verticalLine1
				).forEach { view ->
					view.applyBackgroundTintList(item.task.tint.colorResId)
				}

				// With no next stop, the lower line keeps whatever background it already had.
				item.next?.task?.tint?.colorResId?.let { colorResId ->
					binding.verticalLine2.applyBackgroundColor(colorResId)
				}

				binding.verticalWhiteLine.isVisible = item.isActive.not()
				binding.stopNumberCard.isVisible = item.isActive
				binding.activeStop.isVisible = item.isActive
				binding.activeStopNexBtn.isVisible = item.isActive

				// Success and failure buttons require proof of delivery, and done replaces them
				// without it. At most one set shows, and only on a focused, uncompleted stop.
				binding.successBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery
				binding.failureBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery
				binding.doneBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery.not()

				listOf(
					binding.outerLinear,
					binding.innerLinear,
					binding.activeStop
				).forEach { linearLayout ->
					linearLayout.applyBackgroundTintList(
						if (item.isActive && model.isFocused)
							Tint.getBackgroundColor(task.tint)
						else
							R.color.white
					)
				}

				if (item.isActive) {
					binding.activeStopNumber.text = item.numberString
					binding.outerLinear.applyBackgroundTintList(task.tint.colorResId)
					// The scroll is posted so it runs after this row is laid out. If the parent is
					// not a RecyclerView with a LinearLayoutManager, nothing happens. The position
					// is read when the post runs, not at bind time.
					binding.root.post {
						((binding.root.parent as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
							this.adapterPosition, 0
						)
					}
				}

				binding.successBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.SUCCESS)
				}
				binding.failureBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.FAILURE)
				}
				binding.doneBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.SUCCESS)
				}

				listOf(
					binding.photoImage,
					binding.signatureImage
				).forEach { image ->
					image.onClickWithDelay {
						onClickListener?.invoke(item.task, ScheduledAction.DETAILS)
					}
				}

				binding.unDoBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.CHECK_STATUS)
				}

				binding.nextBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.NEXT)
				}

				binding.navigationBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.NAVIGATE)
				}

				binding.menuBtn.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.MENU)
				}

				binding.textApartment.isVisible = task.placemark.hasApartment

				// The text is the apartment kind's definition plus a trailing space. A missing
				// kind leaves a single space.
				if (task.placemark.hasApartment) {
					binding.textApartment.text = "${
						task.placemark.apartment!!.kind?.let { kind -> kind.getDefinition(binding.root.context) }
							?: ""
					} "
				}

				binding.earliestTimeFields.isVisible = task.hasAtLeastOneTimeBound
				binding.textEarliest.isVisible = task.hasEarliestTime
				binding.textLatest.isVisible = task.hasLatestTime
				binding.line.isVisible = task.hasFullTimeBounds

				if (task.hasFullTimeBounds) {
					binding.textEarliest.text =
						(task.earliestTime)?.toHourString(systemTimeZone, is24HourFormat())
					val latestString =
						task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())
					// When getTimeDifferenceInMinutes returns a positive value for earliest and
					// latest, "+1d" is appended after two spaces, for example "08:00  +1d".
					binding.textLatest.text =
						if (getTimeDifferenceInMinutes(task.earliestTime!!, task.latestTime!!) > 0) {
							"$latestString  +1d"
						} else
							latestString
				} else if (task.hasOnlyLatestTime) {
					binding.textLatest.text = context.getString(R.string.formatter_before) +
							" " + task.latestTime!!.toHourString(systemTimeZone, is24HourFormat())
				} else if (task.hasEarliestTime) {
					binding.textEarliest.text = context.getString(R.string.formatter_after) +
							" " + task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat())
				}

				binding.trackingText.isVisible = task.hasTrackingId

				if (task.hasTrackingId) {
					binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
					// A tracking ID with a leading underscore is shown with "#" instead, so "_A12"
					// becomes "#A12". Other IDs are shown as they are.
					binding.trackingText.text = if (task.trackingId!!.startsWith("_"))
						"#" + task.trackingId!!.substring(1)
					else
						task.trackingId
				}

				binding.stopNumber.applyColor(task.tint.colorResId)
				binding.stopNumber.text = item.numberString

				binding.asapIcon.isVisible = task.hasHigPriority
				binding.customStopName.isVisible = task.hasName
				binding.customStopName.text = task.name

				binding.textNotes.isVisible = task.hasNotes
				binding.textNotes.text = task.notes

				// Every JobTask row needs serviceTime set, whether or not it has a direction.
				binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

				if (task.hasShipment) {
					binding.boxIconDelivery.isVisible = task.hasShipment
					binding.boxCount.isVisible = task.hasShipmentParcelCount
					binding.boxCount.text = task.parcelCountString
					if (task.isShipmentDelivery) {
						binding.boxCount.applyColor(R.color.thirdTextColor)
					} else {
						binding.boxCount.applyColor(R.color.colorOrange)
					}
					binding.boxIconDelivery.setImageResource(
						if (task.isShipmentDelivery) {
							R.drawable.package_export
						} else {
							R.drawable.package_import
						}
					)
				}

				binding.textStopName.text = task.placemark.stopName()
				binding.textCountry.text = task.placemark.countryName()

				//region Click Actions
				binding.root.onClickWithDelay {
					setOnItemClickListener?.invoke(item, model)
				}

				binding.stopNumber.onClickWithDelay {
					onClickListener?.invoke(item.task, ScheduledAction.HISTORY)
				}

				// Missing contact values are sent as empty strings, never as null extras.
				binding.textContact.onClickWithDelay {
					val intent = Intent(context, DetailContactActivity::class.java).apply {
						putExtra(
							DetailContactActivity.CONTACT_ID,
							task.personContacts?.firstOrNull()?.userId
								?: ""
						)
						putExtra(
							DetailContactActivity.PHONE_NUMBER,
							task.personName
								?: ""
						)
					}
					context.startActivity(intent)
				}
				//endregion

				//region set status icon and view
				if (item.isCompleted) {
					// Completed stops replace the ETA text with the completion time. Colour and
					// icon follow success, failure or neither.
					binding.optimizationTimeText.text =
						getCompletedTime(item, model.startedAt, task)
					binding.successField.show()
					binding.optimizeWithStatus.show()
					binding.optimizeWithoutStatus.gone()
					binding.stopNumber.applyColor(R.color.white)

					when {
						item.isSuccess -> {
							binding.optimizationIcon.setImageResource(R.drawable.check_btn)
							binding.successField.applyBackgroundTintList(R.color.success_color)
							binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
							binding.optimizationTimeText.applyColor(R.color.green_color)
							binding.optimizationIcon.applyFilter(R.color.green_color)
						}

						item.isFailed -> {
							binding.optimizationIcon.setImageResource(R.drawable.clear_button)
							binding.successField.applyBackgroundTintList(R.color.failed_color)
							binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
							binding.optimizationTimeText.applyColor(R.color.colorRed)
							binding.optimizationIcon.applyFilter(R.color.colorRed)
						}

						else -> {
							binding.optimizationIcon.setImageResource(R.drawable.download_2x)
							binding.successField.applyBackgroundTintList(R.color.arrived_color)
							binding.stopNumber.applyBackgroundTintList(task.tint.colorResId)
							binding.optimizationTimeText.applyColor(R.color.mainColor)
							binding.optimizationIcon.applyFilter(R.color.mainColor)
						}
					}

				} else {
					binding.successField.applyBackgroundTintList(
						if (item.isActive)
							R.color.transparent
						else
							R.color.white
					)
					binding.stopNumber.applyBackgroundTintList(R.color.white)
					binding.textStopName.applyColor(R.color.mainTextColor)
					binding.successField.show()
					binding.optimizeWithStatus.gone()

				}

				// This overrides the value set from isActive alone earlier in bind. A focused row
				// also hides the white line.
				binding.verticalWhiteLine.isVisible =
					(model.isFocused || item.isActive).not()

				binding.unDoBtn.isVisible =
					model.isFocused && item.isActive.not() && item.isCompleted

				binding.nextBtn.isVisible =
					model.isFocused && item.isActive.not() && item.isCompleted.not()

				binding.navigationCard.isVisible = item.isActive && item.isCompleted.not()
				binding.activeChangeStatusField.isVisible = model.isFocused && item.isCompleted.not()

				// This replaces the isActive-based visibility set earlier, so the active-stop
				// block follows focus only.
				binding.activeStop.isVisible = model.isFocused

				// Focused rows that are not active get the task's background tint here. This
				// replaces the white that the earlier loop applied.
				if (model.isFocused && item.isActive.not()) {
					listOf(
						binding.innerLinear,
						binding.activeStop,
						binding.successField
					).forEach { linearLayout ->
						linearLayout.applyBackgroundTintList(Tint.getBackgroundColor(item.task.tint))
					}
				}

				//warning layout
				binding.warningText.isVisible = item.hasError && item.isCompleted.not()

				// This is the last write to this view, so it overrides both the lateness
				// visibility and the VISIBLE set in the late branch.
				binding.emptySpaceForLateness.isVisible = item.hasError

				if (item.hasError)
					binding.textNotes.visibility = View.VISIBLE

				if (item.hasError)
					// An error must carry a non-null code for the reason to be resolved.
					binding.warningText.text =
						Error.fromCode(item.error!!.code!!).resolveReason(context).reason

				//endregion
			}
		}
	}

	inner class SkipViewHolder(binding: RouteAddressItemBinding) :
		BaseViewHolder(binding)

}
