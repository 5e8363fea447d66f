/*
 * Shows a route as a RecyclerView list. The ListAdapter, diffed by RouteDiffUtil, receives
 * ViewRouteModel lists through setData and asks each model for its type code to pick a holder.
 * Each holder's bind reads the model's modelType (a Step, header, add-stop, completed or setting
 * item) to set visibility, colors, texts and click listeners. The adapter flags hasCompletedStop,
 * hasEta, hasProofOfDelivery and isEditing are read while binding, so they must change before rows
 * are refreshed. Clicks go to small (View) -> Unit classes that hold the adapter and a step and
 * forward to routeViewModel.
 */
package com.pridavik.mywayapp.route.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextUtils.concat
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActiveRouteAddBinding
import com.pridavik.mywayapp.databinding.ActiveRouteFooterBinding
import com.pridavik.mywayapp.databinding.ActiveRouteHeaderBinding
import com.pridavik.mywayapp.databinding.CompletedButtonUiBinding
import com.pridavik.mywayapp.databinding.CompletedRouteUiBinding
import com.pridavik.mywayapp.databinding.HeaderLayoutBinding
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.databinding.RouteSettingItemRecyclerBinding
import com.pridavik.mywayapp.databinding.SupportingItemBinding
import com.pridavik.mywayapp.db.entities.TimeZone
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.StepTask
import com.pridavik.mywayapp.models.SupportingTask
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.placemark.global.enums.getDefinition
import com.pridavik.mywayapp.models.step.AddStopItem
import com.pridavik.mywayapp.models.step.CompletedButtonItem
import com.pridavik.mywayapp.models.step.CompletedFieldItem
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.SettingItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.Error
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.routeSetting.SettingDTO
import com.pridavik.mywayapp.route.routeSetting.SettingItemsAdapter
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.date.toFormattedString
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.abs
import unnamed.*

fun ImageView?.setImageContent(imageContent: ImageContent) {
    // fileName takes precedence over image?.filename, and either one is parsed as a URI string. If
    // neither is present, or the receiver is null, nothing is set and the view keeps its current
    // image. That is why holders clear their images in prepareToReuse before calling this.
    val imageUri = if (imageContent.fileName != null) {
        Uri.parse(imageContent.fileName)
    } else {
        imageContent.image?.filename?.let { Uri.parse(it) }
    }

    imageUri?.let { this?.setImageURI(it) }
}


/**
 * Two items count as the same row only when both are Steps with equal ids. Any other pair, such as
 * a header against an add-stop item, also counts as the same item, so DiffUtil then uses
 * areContentsTheSame to decide whether to rebind it.
 */
class RouteDiffUtil : DiffUtil.ItemCallback<ViewRouteModel>() {
    override fun areItemsTheSame(oldItem: ViewRouteModel, newItem: ViewRouteModel): Boolean =
        if (oldItem.modelType is Step && newItem.modelType is Step) {
            (oldItem.modelType as? Step)?.id == (newItem.modelType as? Step)?.id
        } else {
            true
        }

    /**
     * Relies on ViewRouteModel's own equals, so whatever that compares decides whether a row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: ViewRouteModel, newItem: ViewRouteModel): Boolean =
        oldItem == newItem
}

/**
 * context is used only to build the date formatter. routeViewModel is public because the click
 * handler classes in this package reach it through the adapter.
 */
class CurrentRouteAdapter(context: Context, val routeViewModel: RouteViewModel) :
    ListAdapter<ViewRouteModel, ViewHolder>(RouteDiffUtil()) {

    /**
     * getItemViewType returns ViewRouteModel.type directly, so these codes must match the values
     * the models carry. onCreateViewHolder turns any code not listed here into a HomeViewHolder.
     */
    companion object {
        val HEADER = -1

        val VIEW_TYPE_HOME_BUTTON = 0

        val VIEW_TYPE_ADD_STOP_INFO = 1

        val VIEW_TYPE_SCHEDULED_STOP = 2

        val VIEW_TYPE_FINISH_BUTTON = 3

        val VIEW_TYPE_SKIPPED_STOP = 5

        val VIEW_TYPE_FINISHED_STOP = 6

        val INTERMEDIATE_STEP = 7

        val VIEW_TYPE_SUPPORT_INFO = 8

        val COMPLETED_FIELD = 9

        val COMPLETED_BUTTON = 10

        val SETTING_FIELD = 11

        /**
         * Read once when the companion is initialized and used for every time-window label; a
         * device zone change after that is not picked up.
         */
        val systemTimeZone: ZoneId = ZoneId.systemDefault()
    }

    /**
     * Set by setData. When this or hasEta is true, the home row, the end row and direction-less
     * scheduled rows keep their status column visible.
     */
    private var hasCompletedStop = false
    private var hasEta = false
    /**
     * Read from HawkManager on each setData. When true, focused scheduled rows offer success and
     * failure buttons; otherwise they offer a single done button.
     */
    private var hasProofOfDelivery = false
    /**
     * Toggled by setIsEditing. Scheduled, finished and skipped rows show drawerIcon only while it
     * is true.
     */
    private var isEditing = false

    /**
     * Shared by every holder for ETAs, durations and completion times.
     */
    private val formatter = DefaultDatesFormatter(context)

    /**
     * Mirrors the last list passed to setData, and focusOnStep and setIsEditing search it. Binding
     * instead reads ListAdapter's current list through getItem, which changes only once the
     * asynchronous diff has been applied.
     */
    private var data : List<ViewRouteModel> = arrayListOf()
    /**
     * The flags are stored before submitList. notifyDataSetChanged then rebinds every row, so rows
     * the diff considers unchanged still pick up the new flag values, including hasProofOfDelivery
     * read just before.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list :List<ViewRouteModel>, hasCompletedStop: Boolean, hasEta: Boolean) {
        this.hasCompletedStop = hasCompletedStop
        this.hasEta = hasEta
        data = list
        submitList(list)
        hasProofOfDelivery = HawkManager.getProofOfDelivery()
        notifyDataSetChanged()
    }

    /**
     * Sets isFocused only on the model whose Step id matches, mutating the models in data in
     * place. It then rebinds everything, because no new list is submitted for the diff to compare.
     * A step that matches nothing leaves focus as it was.
     */
    fun focusOnStep(step: Step) {
        val model = data.find { (it.modelType as? Step)?.id == step.id }

        model?.let {
            data.forEach { model ->  model.isFocused = false }
            model.isFocused = true
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing

        // For each stop type, rebinds one range from its first to its last row so drawerIcon
        // follows isEditing. With scheduled rows at 3 and 7 the call is notifyItemRangeChanged(3,
        // 5), which also covers any rows between them. Types with no rows are skipped.
        for (type in listOf(VIEW_TYPE_SCHEDULED_STOP, VIEW_TYPE_FINISHED_STOP, VIEW_TYPE_SKIPPED_STOP)) {
            val fistIndex = data.indexOfFirst { it.type == type }
            val lastIndex = data.indexOfLast { it.type == type }
            if (fistIndex >= 0) {
                notifyItemRangeChanged(fistIndex, lastIndex - fistIndex + 1)
            }
        }
    }

    /**
     * Reads ListAdapter's current list, not data, so the result matches what is on screen.
     */
    fun getModel(position : Int) : ViewRouteModel{
        return getItem(position)
    }
    /**
     * Finished, scheduled and skipped stops all inflate RouteAddressItemBinding and differ only in
     * holder class. Any unmatched code falls back to the home layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_FINISHED_STOP) {
            FinishViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_HOME_BUTTON) {
            HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_ADD_STOP_INFO) {
            AddItemViewHolder(ActiveRouteAddBinding.inflate(inflater, parent, false))
        } else if(viewType == VIEW_TYPE_FINISH_BUTTON ){
            FooterViewHolder(ActiveRouteFooterBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SCHEDULED_STOP) {
            ScheduledViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SKIPPED_STOP) {
            SkipViewHolder(RouteAddressItemBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_SUPPORT_INFO) {
            SupportingViewHolder(SupportingItemBinding.inflate(inflater, parent, false))
        } else if (viewType ==  HEADER) {
            HeaderViewHolder(HeaderLayoutBinding.inflate(inflater, parent, false))
        } else if (viewType == COMPLETED_BUTTON) {
            CompletedButtonViewHolder(CompletedButtonUiBinding.inflate(inflater, parent, false))
        } else if (viewType == COMPLETED_FIELD) {
            CompletedFieldViewHolder(CompletedRouteUiBinding.inflate(inflater, parent, false))
        } else if (viewType == SETTING_FIELD){
            SettingViewHolder(RouteSettingItemRecyclerBinding.inflate(inflater, parent, false))
        } else {
            HomeViewHolder(ActiveRouteHeaderBinding.inflate(inflater, parent, false))
        }
    }


    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Holders share no common bind type beyond BaseViewHolder, so dispatch goes by class. Each
     * bind checks modelType itself and returns early on a mismatch.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)

        if (holder is FinishViewHolder)
            holder.bind(item)
        else if(holder is HomeViewHolder){
            holder.bind(item)
        } else if(holder is ScheduledViewHolder) {
            holder.bind(item)
        }else if(holder is FooterViewHolder){
            holder.bind(item)
        }else if(holder is SupportingViewHolder){
            holder.bind(item)
        }else if(holder is SkipViewHolder){
            holder.bind(item)
        }else if(holder is HeaderViewHolder){
            holder.bind(item)
        }else if(holder is AddItemViewHolder){
            holder.bind(item)
        } else if(holder is CompletedButtonViewHolder){
        holder.bind(item)
        }else if(holder is CompletedFieldViewHolder){
            holder.bind(item)
        } else if(holder is SettingViewHolder){
            holder.bind(item)
        }


    }

    /**
     * The layout root is itself the text view. A non-header model leaves the previous text in
     * place.
     */
    inner class HeaderViewHolder(private val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(model: ViewRouteModel) {
            val item = model.modelType as? HeaderItem ?: return
            binding.root.setText(item.header)
        }

    }

    inner class AddItemViewHolder(private val binding: ActiveRouteAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            val addStep = model.modelType as? AddStopItem ?: return

            // The status column appears once the route has a completed stop or an ETA, as reported
            // by the add-stop item.
            binding.optimizeWithStatus.isVisible = addStep.hasCompletedStop || addStep.hasEta

            binding.root.onClickWithDelay(action = AddItemClickListener(this@CurrentRouteAdapter))
        }
    }

    /**
     * Shared base for rows built on RouteAddressItemBinding. It is a nested, non-inner class, so
     * it cannot read adapter state; the inner subclasses do that after calling super.bind. binding
     * is public so the contact click handlers can reach the row's root view.
     */
    abstract class BaseViewHolder(val binding: RouteAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        protected val context: Context = itemView.context
        /**
         * Read once when the holder is created, so existing holders do not see later changes to
         * the clock setting.
         */
        protected var is24HourFormat: Boolean = context.is24HourFormat()

        /**
         * Returns every optional view of a recycled row to a neutral state: gone(), empty text, no
         * image, the default icon and default tints. A subclass then turns on only what its item
         * needs, and nothing leaks from the item previously bound to this row.
         */
        protected fun prepareToReuse() {
            binding.run {
                textTimeMin.show()

                listOf(
                    drawerIcon,
                    optimizeWithStatus,
                    successField,
                    optimizeWithoutStatus,
                    verticalWhiteLine,
                    verticalLine1,
                    verticalLine2,
                    dotsLine1,
                    dotsLine2,
                    stopNumberCard,
                    trackingText,
                    earliestTimeFields,
                    textEarliest,
                    line,
                    textLatest,
                    boxCount,
                    boxIconDelivery,
                    asapIcon,
                    customStopName,
                    textApartment,
                    textNotes,
                    textDetails,
                    textFailureReason,
                    attachmentsField,
                    photoImage,
                    signatureImage,
                    warningText,
                    activeStopNexBtn,
                    activeStop,
                    unDoBtn,
                    activeChangeStatusField,
                    navigationCard,
                    successBtn,
                    failureBtn,
                    doneBtn,
                    textContact,
                ).gone()

                listOf(
                    stopNumber,
                    stopNumber2,
                    optimizationTimeText,
                    optimizationTimeDifference,
                    optimizationEtaText,
                    optimizationLatenessTime,
                    optimizationServiceTime,
                    activeStopNumber,
                    trackingText,
                    textEarliest,
                    textStopName,
                    textLatest,
                    textCountry,
                    emptySpaceForLateness,
                ).forEach {
                    it.text = ""
                }

                listOf(
                    photoImage,
                    signatureImage,
                ).forEach {
                    it.setImageURI(null)
                }

                // Default status icon; the completed branches in subclasses replace it.
                optimizationIcon.setImageResource(com.pridavik.mywayapp.R.drawable.check_btn)

                val navigationCard = binding.navigationCard
                navigationCard.apply {
                    applyBackgroundTintList(com.pridavik.mywayapp.R.color.mainColor)
                }

                val outerLinear = binding.outerLinear
                outerLinear.apply { applyBackgroundTintList(com.pridavik.mywayapp.R.color.white) }
            }
        }

        /**
         * Subclasses must call this first, because their visibility and tint changes assume the
         * reset has already run.
         */
        open fun bind(model: ViewRouteModel) {
            prepareToReuse()
        }
    }

    /**
     * Binds finished stops. A non-Step model stops right after the reset. A Step whose task is not
     * a JobTask gets only the reset, the dotted connectors and the status and focus styling at the
     * end.
     */
    inner class FinishViewHolder(binding: RouteAddressItemBinding) : BaseViewHolder(binding) {
        override fun bind(model: ViewRouteModel) {
            super.bind(model)

            val step = model.modelType as? Step ?: return
            val task = step.task

            // drawerIcon follows the adapter's isEditing flag, which setIsEditing refreshes.
            binding.drawerIcon.visibilityFrom(isEditing)
            binding.root.onClick(FinishClickListener(this@CurrentRouteAdapter, step, model))

            // Starts with dotted connectors. For a JobTask the branch below swaps them back to
            // solid lines, so only other tasks keep the dots.
            listOf(
                binding.optimizeWithoutStatus,
                binding.optimizeWithoutStatus,
                binding.verticalLine1,
                binding.verticalLine2
            ).gone()

            listOf(binding.dotsLine1, binding.dotsLine2).show()

            when (task) {
                is JobTask -> {
                    // The navigation card and next button take the task's tint as a color state
                    // list.
                    listOf(binding.navigationCard, binding.nextBtn).forEach { view ->
                        ViewCompat.setBackgroundTintList(
                            view,
                            step.task.tint.toStateList(context)
                        )
                    }

                    if (step.attachments.isNotEmpty()) {
                        // Each attachment shows the views for its kind; with two photos, the later
                        // one's image stays. The content is cast to the type its kind implies, so
                        // a content of another type throws ClassCastException.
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
                                    // Notes and details use green_color for a successful step, red
                                    // for a failed one and thirdTextColor otherwise.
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
                                    // Any other kind is read as a failure reason. It is shown as
                                    // the enum name, and only when the step failed.
                                    if (step.isFailed) {
                                        binding.textFailureReason.show()
                                        binding.textFailureReason.text =
                                            (attachment.content as FailureReasonContent).failureReason.name
                                    }
                                }
                            }
                        }
                    } else {
                        listOf(
                            binding.attachmentsField,
                            binding.photoImage,
                            binding.signatureImage,
                            binding.textFailureReason,
                            binding.textDetails
                        ).gone()
                    }

                    // These listeners are set even when their views stay hidden, so visibility
                    // alone decides whether they can fire.
                    binding.activeStopNexBtn.onClick(FinishProofOfDeliveryListener(this@CurrentRouteAdapter, step))
                    binding.successBtn.onClick(FinishSuccessStatusListener(this@CurrentRouteAdapter, step))
                    binding.failureBtn.onClick(FinishFailedStatusListener(this@CurrentRouteAdapter, step))

                    listOf(binding.photoImage, binding.signatureImage).forEach { view ->
                        view.onClick(FinishAttachmentsListener(this@CurrentRouteAdapter, step))
                    }

                    binding.verticalLine1.applyBackgroundColor(R.color.thirdTextColor)
                    binding.verticalLine2.applyBackgroundColor(R.color.thirdTextColor)

                    listOf(
                        binding.optimizeWithoutStatus,
                        binding.verticalLine1,
                        binding.verticalLine2
                    ).show()

                    // optimizeWithStatus is hidden here and shown again below only for completed
                    // steps. textTimeMin stays hidden, although its text is still set further
                    // down.
                    listOf(
                        binding.optimizeWithStatus, binding.dotsLine1, binding.dotsLine2, binding.textTimeMin
                    )
                        .gone()

                    // serviceTime is in seconds and shown as whole minutes, so 930 becomes "15m".
                    // A null step.direction throws at the !!, and the catch hides the ETA and the
                    // service time. A null step.eta leaves the ETA text null. The placemark's time
                    // zone name, which may be null, is passed to the formatter.
                    try {
                        listOf(binding.optimizationEtaText, binding.optimizationServiceTime).show()
                        binding.optimizationServiceTime.text =
                            "${task.serviceTime!! / 60}m"
                        binding.optimizationTimeDifference.text =
                            formatter.secondToHourMinuteString(step.direction!!.time)
                        val timeZone: TimeZone? = task.placemark.timeZone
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
                    binding.textContact.visibilityFrom(task.hasContact)

                    if (task.placemark.hasApartment) {
                        // The apartment label is the kind's localized definition plus a trailing
                        // space; a null kind leaves just the space.
                        val apartmentText = task.placemark.apartment!!.kind?.getDefinition(binding.root.context) ?: ""
                        binding.textApartment.text = "$apartmentText "
                    }

                    // The time-window views follow the task's bounds. The container shows when any
                    // bound exists, each label shows for its own bound, and the separator shows
                    // only when both exist.
                    binding.earliestTimeFields.visibilityFrom(task.hasAtLeastOneTimeBound)
                    binding.textEarliest.visibilityFrom(task.hasEarliestTime)

                    binding.textLatest.visibilityFrom(task.hasLatestTime)
                    binding.line.visibilityFrom(task.hasFullTimeBounds)

                    // With both bounds, "+1d" marks a latest time earlier in the day than the
                    // earliest. For 22:00 to 02:00, getTimeDifferenceInMinutes gives 1320 − 120 =
                    // 1200 > 0, so the marker appears. Equal times give 0 and no marker.
                    if (task.hasFullTimeBounds) {
                        binding.textEarliest.text =
                            task.earliestTime?.toHourString(systemTimeZone, is24HourFormat)
                        val latestTimeText =
                            task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)
                        binding.textLatest.text =
                            if (getTimeDifferenceInMinutes(
                                    task.earliestTime!!,
                                    task.latestTime!!
                                ) > 0
                            ) {
                                "$latestTimeText  +1d"
                            } else latestTimeText

                    } else if (task.hasOnlyLatestTime) {
                        // With only a latest time, the label is the before string followed by the
                        // time; with only an earliest time, it uses the after string.
                        binding.textLatest.text = context.getString(R.string.formatter_before) +
                                " ${task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)}"
                    } else if (task.hasEarliestTime) {
                        binding.textEarliest.text = context.getString(R.string.formatter_after) +
                                " ${task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat)}"
                    }

                    binding.trackingText.visibilityFrom(task.hasTrackingId)
                    if (task.hasTrackingId) {
                        binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
                        // A leading "_" in the tracking id is shown as "#"
                        val trackingText =
                            if (task.trackingId!!.startsWith("_")) "#${task.trackingId!!.substring(1)}" else task.trackingId!!
                        binding.trackingText.text = trackingText
                    }

                    // The stop number uses the task's tint; completed steps override it below with
                    // white text on a tinted background.
                    binding.stopNumber.applyColor(task.tint.colorResId)
                    binding.stopNumber.text = step.numberString

                    binding.asapIcon.visibilityFrom(task.hasHigPriority)
                    binding.customStopName.visibilityFrom(task.hasName)
                    binding.customStopName.text = task.name

                    binding.textNotes.visibilityFrom(task.hasNotes)
                    binding.textNotes.text = task.notes

                    binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

                    // Shipment views appear only for tasks with a shipment. Deliveries get
                    // package_export and a thirdTextColor count; other shipments get
                    // package_import and colorOrange. A missing parcel count shows empty text.
                    if (task.hasShipment) {
                        binding.boxIconDelivery.visibilityFrom(task.hasShipment)
                        binding.boxCount.visibilityFrom(task.hasShipmentParcelCount)

                        binding.boxCount.text = task.shipment?.parcelCount?.toString() ?: ""
                        if (task.isShipmentDelivery) binding.boxCount.applyColor(R.color.thirdTextColor) else binding.boxCount.applyColor(
                            R.color.colorOrange
                        )

                        binding.boxIconDelivery.setImageResource(if (task.isShipmentDelivery) R.drawable.package_export else R.drawable.package_import)
                    }

                    binding.textStopName.text = task.placemark.stopName()
                    binding.textCountry.text = task.placemark.countryName()

                    binding.textStopName.applyColor(R.color.thirdTextColor)

                    binding.stopNumber.onClickWithDelay(action = FinishHomeIconListener(this@CurrentRouteAdapter, step))

                    binding.unDoBtn.onClickWithDelay(action = FinishUndoStopListener(this@CurrentRouteAdapter, step))

                    binding.textContact.onClickWithDelay(action = FinishContactListener(this@CurrentRouteAdapter, task, this))

                    binding.textContact.visibilityFrom(task.hasContact)

                    // The contact label is personName, else the first contact's userIdentifier,
                    // else empty. "(+n)" counts the extra contacts, and a non-blank company is
                    // appended in quotes. Two contacts, name A and company B give: A (+1) "B". The
                    // whole label is underlined.
                    if (task.hasContact) {
                        binding.apply {
                            val personName = task.personName ?: task.personContacts?.firstOrNull()
                                ?.userIdentifier
                            ?: ""
                            val moreContacts = task.personContacts?.size ?: 0
                            val moreContactsInfo =
                                if (moreContacts > 1) " (+${moreContacts - 1})" else ""
                            val company =
                                task.personCompany?.takeIf { it.isNotBlank() }?.let { " \"$it\"" }
                                    ?: ""

                            val fullText = "$personName$moreContactsInfo$company"
                            val spannable = SpannableString(fullText)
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

            // Completed steps pick their icon, colors and time by outcome: isSuccess is checked
            // first, then isFailed. Any other completed state gets download_2x and arrived_color.
            // The time text carries a day offset when completion fell on a different day than the
            // route start.
            if (step.isCompleted) {
                binding.innerLinear.applyBackgroundTintList(R.color.white)
                binding.optimizationTimeText.text =
                    getCompletedTime(step, model.startedAt, task)

                binding.successField.show()
                binding.optimizeWithStatus.show()
                binding.optimizeWithoutStatus.gone()
                // White number text pairs with the tinted number background that each outcome
                // branch sets.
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

            // Focus styling runs last, so its activeRouteColor tint wins over the status tint just
            // applied. The status-change field is hidden for this row.
            binding.activeStop.visibilityFrom(model.isFocused)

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

    /**
     * Binds the route-completion button. With routeMode it shows double_check_2x on a mainColor
     * background with staticWhite text and icon; otherwise it shows check_btn on white with
     * thirdTextColor.
     */
    inner class CompletedButtonViewHolder(private val binding: CompletedButtonUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            val completedStep = model.modelType as? CompletedButtonItem ?: return

            binding.root.onClickWithDelay(action = CompletedButtonClickListener(this@CurrentRouteAdapter))

            binding.completedIcon.setImageResource(
                if (completedStep.routeMode)
                    com.pridavik.mywayapp.R.drawable.double_check_2x
                else
                    com.pridavik.mywayapp.R.drawable.check_btn
            )

            binding.completeRouteBtn.applyBackgroundTintList(
                if (completedStep.routeMode)
                    com.pridavik.mywayapp.R.color.mainColor
                else com.pridavik.mywayapp.R.color.white
            )

            val color = if (completedStep.routeMode) com.pridavik.mywayapp.R.color.staticWhite
            else com.pridavik.mywayapp.R.color.thirdTextColor

            binding.textCompleted.applyColor(color)
            binding.completedIcon.applyFilter(color)
        }
    }


    /**
     * Binds the completed-route summary: job counts, the start and end time range, the completion
     * date, and three animated rings for the overall, success and failed shares.
     */
    inner class CompletedFieldViewHolder(private val binding: CompletedRouteUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            val completedStep = model.modelType as? CompletedFieldItem ?: return

            binding.createNewRouteBtn.onClick(CompletedFieldClickListener(this@CurrentRouteAdapter))

            val numberOfFinishedStops = completedStep.completedDate.arrivedStopsSize
            val numberOfSuccessStops = completedStep.completedDate.successStopsSize
            val numberOfFailedStops = completedStep.completedDate.failedStopsSize
            // Avoid division by zero when the route has no jobs
            val numberOfJobs =
                completedStep.completedDate.numberOfJobs.takeIf { it != 0 } ?: 1
            val numberOfCompletedJobs = completedStep.completedDate.numberOfCompletedJobs

            // The overall ring value is a percentage with fractions kept, so 3 of 8 jobs gives 300
            // / 8 = 37.5.
            mainProgress((numberOfCompletedJobs * 100).toFloat() / numberOfJobs.toFloat())

            // A zero failed count hides its ring and field. Otherwise the ring shows the failed
            // share of all jobs, so 2 of 8 gives 25.0. The success ring below follows the same
            // rule.
            if (numberOfFailedStops == 0) {
                listOf(binding.failedProgress, binding.failedField).gone()
            } else {
                binding.failedField.show()
                failedProgress(((numberOfFailedStops.toDouble() / numberOfJobs) * 100).toFloat())
                binding.failedCount.text = numberOfFailedStops.toString()
            }

            if (numberOfSuccessStops == 0) {
                listOf(binding.successProgress, binding.successField).gone()
            } else {
                binding.successField.show()
                successProgress(((numberOfSuccessStops.toDouble() / numberOfJobs) * 100).toFloat())
                binding.successCount.text = numberOfSuccessStops.toString()
            }

            binding.run {
                stopsCount.text = numberOfJobs.toString()
                stopsDoneCount.text = numberOfCompletedJobs.toString()
                // The completion date is taken as a local date in the device's zone.
                textCompletedRouteDate.text = completedStep.completedDate.completedAt.toInstant()
                    .atZone(ZoneId.systemDefault()).toLocalDate().toFormattedString()

                // The start and end times are formatted without a placemark time zone argument.
                val startedTime = formatter.convertDateToHHmmWithTimeZone(
                    completedStep.completedDate.startedAt
                )
                val completedTime = formatter.convertDateToHHmmWithTimeZone(
                    completedStep.completedDate.completedAt
                )
                textCompletedTime.text = "$startedTime - $completedTime"

                animateCounter(
                    textView = progressText,
                    completedStops = numberOfCompletedJobs,
                    totalStops = numberOfJobs
                )
            }
        }

        /**
         * Counts the label up from 1 to the integer percentage over two seconds, after a 20 ms
         * delay. Integer division truncates, so 3 of 8 shows 37% while the ring animates to 37.5.
         * totalStops must be non-zero; the caller substitutes 1 when there are no jobs.
         */
        private fun animateCounter(textView: TextView, completedStops: Int, totalStops: Int) {
            val animator = ValueAnimator.ofInt(1, (completedStops * 100) / totalStops)
            animator.duration = 2000L

            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                textView.text = value.toString() + "%"
            }

            animator.startDelay = 20L
            animator.start()
        }

        /**
         * Rebuilds the ring on every bind. deleteAll drops the series from a previous bind, then a
         * full background track is added hidden, followed by a second series starting at 0. The
         * show event reveals the chart, and the second event animates that series to number over
         * two seconds.
         */
        private fun mainProgress(number: Float) {
            binding.mainProgress.deleteAll()
            val seriesItem1: SeriesItem =
                SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.appBackgroundColor))
                    .setRange(0F, 100F, 100F)
                    .setInitialVisibility(false)
                    .setLineWidth(24f)
                    .build()
            binding.mainProgress.addSeries(seriesItem1)

            binding.mainProgress.configureAngles(360, 0)
            val seriesItem2 =
                SeriesItem.Builder(Color.argb(255, 76, 149, 239))
                    .setRange(0F, 100F, 0F)
                    .setLineWidth(24f)
                    .build()

            // addSeries returns the index that the animation event below targets.
            val seriesItemIndex = binding.mainProgress.addSeries(seriesItem2)

            binding.mainProgress.addEvent(
                DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                    .setDelay(10)
                    .setDuration(10)
                    .build()
            )

            binding.mainProgress.addEvent(
                DecoEvent.Builder(number)
                    .setIndex(seriesItemIndex)
                    .setDelay(10)
                    .setDuration(2000)
                    .build()
            )
        }

        /**
         * Same construction as mainProgress, applied to the success ring with its own arc color.
         */
        private fun successProgress(number: Float) {
            binding.successProgress.deleteAll()
            val seriesItem1: SeriesItem =
                SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.appBackgroundColor))
                    .setRange(0F, 100F, 100F)
                    .setInitialVisibility(false)
                    .setLineWidth(24f)
                    .build()
            binding.successProgress.addSeries(seriesItem1)

            binding.successProgress.configureAngles(360, 0)
            val seriesItem2 =
                SeriesItem.Builder(Color.argb(255, 0, 194, 136))
                    .setRange(0F, 100F, 0F)
                    .setLineWidth(24f)
                    .build()

            val seriesItemIndex = binding.successProgress.addSeries(seriesItem2)

            binding.successProgress.addEvent(
                DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                    .setDelay(10)
                    .setDuration(10)
                    .build()
            )

            binding.successProgress.addEvent(
                DecoEvent.Builder(number)
                    .setIndex(seriesItemIndex)
                    .setDelay(10)
                    .setDuration(2000)
                    .build()
            )
        }

        /**
         * Same construction as mainProgress, applied to the failed ring with its own arc color.
         */
        private fun failedProgress(number: Float) {
            binding.failedProgress.deleteAll()
            val seriesItem1: SeriesItem =
                SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.appBackgroundColor))
                    .setRange(0F, 100F, 100F)
                    .setInitialVisibility(false)
                    .setLineWidth(24f)
                    .build()
            binding.failedProgress.addSeries(seriesItem1)

            binding.failedProgress.configureAngles(360, 0)
            val seriesItem2 =
                SeriesItem.Builder(Color.argb(255, 239, 7, 7))
                    .setRange(0F, 100F, 0F)
                    .setLineWidth(24f)
                    .build()

            val seriesItemIndex = binding.failedProgress.addSeries(seriesItem2)

            binding.failedProgress.addEvent(
                DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                    .setDelay(10)
                    .setDuration(10)
                    .build()
            )

            binding.failedProgress.addEvent(
                DecoEvent.Builder(number)
                    .setIndex(seriesItemIndex)
                    .setDelay(10)
                    .setDuration(2000)
                    .build()
            )
        }
    }

    /**
     * Binds the end row. A neutral layout is applied first. Models that are Steps then get status,
     * ETA and listeners, and only an EndTask step shows its address.
     */
    inner class FooterViewHolder(private val binding: ActiveRouteFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            binding.homeIcon.applyFilter(R.color.thirdTextColor)
            binding.successField.show()
            binding.optimizeWithStatus.gone()
            binding.optimizeWithoutStatus.gone()

            binding.homeIcon.applyBackgroundTintList(R.color.white)
            binding.addressNameField.gone()
            binding.root.onClickWithDelay(action = FooterEndStopListener(this@CurrentRouteAdapter))
            val startedAt = model.startedAt

            listOf(binding.innerLinear, binding.successField).forEach { view ->
                view.applyBackgroundTintList(R.color.white)
            }
            // The status column appears once the route has a completed stop or an ETA, unless a
            // step-specific rule below overrides it.
            binding.optimizeWithoutStatus.isVisible = hasCompletedStop || hasEta
            binding.startLocationText.show()

            val typeObj = model.modelType
            if (typeObj is Step) {
                // For a Step, optimizeWithStatus shows exactly when the step is completed.
                binding.optimizeWithStatus.isVisible = typeObj.isCompleted

                binding.homeIcon.applyFilter(R.color.mainColor)

                if (typeObj.task is EndTask) {
                    val task = typeObj.task
                    binding.homeIcon.onClick(FooterHomeIconListener(this@CurrentRouteAdapter, typeObj))
                    binding.startLocationText.gone()
                    binding.addressNameField.show()
                    binding.textAddress.text = task.placemark.stopName()
                    binding.textCountry.text = task.placemark.countryName()
                    // The travel time and ETA show only for an end step that has a direction and
                    // is not yet completed.
                    binding.optimizationTimeDifference.isVisible = typeObj.hasDirection && !typeObj.isCompleted
                    binding.optimizationEtaText.isVisible = typeObj.hasDirection && !typeObj.isCompleted
                    // Travel times under a minute read "1m": 45 s gives 45 / 60 = 0, which is
                    // below 1. Longer times are formatted as hours and minutes. With hasDashLine,
                    // the ETA gets a "~" prefix and thirdTextColor.
                    typeObj.direction?.let { direction ->
                        binding.optimizationTimeDifference.text =
                            if (direction.time / 60 < 1L) {
                                "1m"
                            } else {
                                formatter.secondToHourMinuteString(direction.time)
                            }
                        binding.optimizationEtaText.applyColor(
                            if (typeObj.hasDashLine) R.color.thirdTextColor else R.color.mainTextColor
                        )
                        binding.optimizationEtaText.text = TextUtils.concat(
                            if (typeObj.hasDashLine) "~" else "",
                            getEta(typeObj, startedAt, task)
                        )
                    }

                    // A completed end step gets the arrived styling. If it is also the active
                    // step, it gets activeRouteColor panels and a mainColor outer frame; otherwise
                    // it is a plain white row with homeIcon2.
                    if (typeObj.isCompleted) {
                        listOf(
                            binding.successField,
                            binding.optimizeWithStatus
                        ).show()
                        listOf(
                            binding.outerLinear,
                            binding.innerLinear,
                            binding.activeStop
                        ).forEach { it.applyBackgroundTintList(R.color.white) }
                        // The completion time carries a day offset when the end was reached on a
                        // different day than the route start.
                        binding.optimizationTimeText.text = getCompletedTime(typeObj, model.startedAt, task)
                        binding.successField.applyBackgroundTintList(R.color.arrived_color)
                        binding.homeIcon.applyBackgroundTintList(R.color.mainColor)
                        binding.homeIcon.applyFilter(R.color.white)
                        listOf(
                            binding.successField,
                            binding.verticalLine
                        ).show()
                        binding.dotsLine.gone()
                        if (typeObj.isActive) {
                            listOf(binding.activeStop, binding.navigationCard, binding.doneBtn).show()
                            listOf(binding.unDoBtn, binding.doneBtn, binding.verticalWhiteLine, binding.homeIcon2).gone()
                            listOf(
                                binding.innerLinear,
                                binding.activeStop,
                                binding.optimizeWithoutStatus,
                                binding.successField
                            ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
                            binding.outerLinear.applyBackgroundTintList(R.color.mainColor)
                        } else {
                            listOf(
                                binding.verticalWhiteLine,
                                binding.homeIcon2
                            ).show()
                            binding.activeStop.gone()
                            listOf(
                                binding.outerLinear,
                                binding.innerLinear,
                                binding.activeStop
                            ).forEach { it.applyBackgroundTintList(R.color.white) }
                        }
                    } else {
                        binding.optimizeWithStatus.isVisible = typeObj.isCompleted
                    }
                } else {

                    // A Step whose task is not an EndTask keeps the start-location placeholder,
                    // with dotted connectors and no address.
                    binding.homeIcon.applyFilter(R.color.mainColor)

                    binding.optimizationEtaText.setText("")
                    listOf(
                        binding.dotsLine,
                        binding.startLocationText
                    ).show()
                    listOf(
                        binding.verticalLine,
                        binding.optimizeWithStatus,
                        binding.addressNameField,
                        binding.activeStop
                    ).gone()

                    listOf(
                        binding.outerLinear,
                        binding.successField,
                        binding.innerLinear,
                        binding.activeStop
                    ).forEach { it.applyBackgroundTintList(R.color.white) }
                }

                // These listeners are set for any Step, whether or not their buttons end up
                // visible.
                binding.unDoBtn.onClick(FooterUndoStopListener(this@CurrentRouteAdapter, typeObj))
                binding.doneBtn.onClick(FooterArrivedForEndListener(this@CurrentRouteAdapter))

                binding.navigationBtn.onClick(FooterNavigationListener(this@CurrentRouteAdapter, typeObj))

                binding.menuBtn.onClick(FooterNavigationMenuListener(this@CurrentRouteAdapter, typeObj))

                // Active or focused rows show the active panel.
                binding.activeStop.isVisible = typeObj.isActive || model.isFocused

                // On a focused row, unDoBtn appears only when the step is completed.
                // navigationCard and doneBtn appear only when it is active and not completed.
                if (model.isFocused) {
                    binding.doneBtn.isVisible = !(typeObj.isCompleted || typeObj.isActive)
                    binding.unDoBtn.isVisible = typeObj.isCompleted
                    binding.navigationCard.isVisible = typeObj.isActive && !typeObj.isCompleted
                    binding.doneBtn.isVisible = typeObj.isActive && !typeObj.isCompleted
                    listOf(
                        binding.innerLinear,
                        binding.activeStop,
                        binding.successField
                    ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
                }
            }
        }
    }

    /**
     * Binds the home row. The defaults apply to any model. A Step adds status and focus styling,
     * and only a StartTask step shows its address, ETA and navigation actions.
     */
    inner class HomeViewHolder(private val binding: ActiveRouteHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ViewRouteModel) {
            binding.homeIcon.applyBackgroundTintList(R.color.white)
            binding.successField.applyBackgroundTintList(R.color.white)
            binding.homeIcon.applyFilter(R.color.thirdTextColor)
            binding.optimizationEtaText.text = ""
            binding.verticalLine.gone()
            binding.dotsLine.show()
            binding.addressNameField.gone()
            binding.optimizeWithStatus.gone()
            binding.optimizeWithoutStatus.gone()
            binding.activeStop.gone()
            binding.startLocationText.show()
            binding.root.onClickWithDelay(action = HomeStopClickListener(this@CurrentRouteAdapter))
            listOf(
                binding.innerLinear,
                binding.activeStop,
                binding.successField
            ).forEach { it.applyBackgroundTintList(R.color.white) }
            // The status column shows once the route has a completed stop or an ETA.
            if ((!hasCompletedStop && !hasEta)) {
                listOf(
                    binding.optimizeWithStatus,
                    binding.optimizeWithoutStatus
                ).gone()
            } else {
                binding.optimizeWithStatus.gone()
                listOf(
                    binding.optimizeWithoutStatus,
                    binding.successField
                ).show()
            }

            // Non-Step models keep the defaults set above.
            val step = model.modelType as? Step ?: return

            val startTask = step.task

            // Start steps in the Finished group draw their vertical line in thirdTextColor.
            if (step.group == Group.Finished) {
                binding.verticalLine.applyBackgroundColor(R.color.thirdTextColor)
            }

            // A completed start swaps the flag-based column for the status column; otherwise the
            // flags decide, as above.
            if (step.isCompleted) {
                binding.optimizeWithStatus.show()
                binding.optimizeWithoutStatus.gone()
            } else {
                binding.optimizeWithoutStatus.isVisible =
                    hasCompletedStop || hasEta
            }

            // Only a StartTask gets the start, navigation and menu actions and the address. Other
            // Steps stay on the start-location placeholder.
            if (startTask is StartTask) {
                binding.startNowBtn.onClick(HomeArrivedListener(this@CurrentRouteAdapter))
                binding.navigationBtn.onClick(HomeNavigationListener(this@CurrentRouteAdapter, step))
                binding.menuBtn.onClickWithDelay(action = HomeNavigationMenuListener(this@CurrentRouteAdapter, step))

                // The connector is solid once the start is completed or has an ETA, and dotted
                // otherwise.
                binding.verticalLine.isVisible =
                    step.isCompleted || step.hasEta

                binding.dotsLine.isVisible =
                    !step.isCompleted && !step.hasEta

                // The ETA is formatted in the start placemark's time zone; with no ETA the text is
                // empty.
                binding.optimizationEtaText.text =
                    step.eta
                        ?.let { formatter.convertDateToHHmmWithTimeZone(it, startTask.placemark.timeZone?.name) }
                        ?: ""

                binding.textAddress.applyColor(if (step.isCompleted) R.color.thirdTextColor else R.color.mainTextColor)

                binding.successField.applyBackgroundTintList(if (step.isCompleted) R.color.arrived_color else R.color.white)

                binding.homeIcon.applyBackgroundTintList(if (step.isCompleted) R.color.mainColor else R.color.white)

                binding.homeIcon.applyFilter(if (step.isCompleted) R.color.white else R.color.mainColor)

                // The completion time appears only for a completed start.
                binding.optimizationTimeText.text =
                    if (step.isCompleted) getCompletedTime(step, model.startedAt, startTask) else ""

                binding.activeStop.isVisible = step.isActive
                binding.goCard.isVisible = step.isActive

                // homeIcon2 and the white line mark a start that is not the active step.
                binding.homeIcon2.isVisible = !step.isActive
                binding.verticalWhiteLine.isVisible = !step.isActive

                // The active start gets activeRouteColor panels and a mainColor outer frame;
                // otherwise the row is white.
                if (step.isActive) {
                    binding.unDoBtn.isVisible = false

                    listOf(
                        binding.innerLinear,
                        binding.optimizeWithoutStatus,
                        binding.activeStop,
                        binding.successField
                    ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }

                    binding.outerLinear.applyBackgroundTintList(R.color.mainColor)
                } else {
                    listOf(
                        binding.outerLinear,
                        binding.innerLinear,
                        binding.activeStop
                    ).forEach { it.applyBackgroundTintList(R.color.white) }
                }

                binding.startLocationText.gone()
                binding.addressNameField.show()
                binding.textAddress.text = (startTask.placemark.stopName())
                binding.textCountry.text = (startTask.placemark.countryName())
            }

            // These focus-based assignments run for every Step and override the StartTask branch.
            // activeStop follows focus alone, and startNowBtn and goCard show only for a focused
            // step that is not completed.
            binding.homeIcon.onClick(HomeHomeIconListener(this@CurrentRouteAdapter, step))
            binding.unDoBtn.onClick(HomeUndoStopClick(this@CurrentRouteAdapter, step))
            binding.activeStop.isVisible = model.isFocused
            binding.unDoBtn.isVisible = model.isFocused && step.isCompleted
            binding.startNowBtn.isVisible = model.isFocused && !step.isCompleted

            binding.goCard.isVisible = model.isFocused && !step.isCompleted
            if (model.isFocused) {
                listOf(
                    binding.innerLinear,
                    binding.activeStop,
                    binding.successField
                ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
            }
        }
    }

	/**
	 * Hosts a horizontal nested list of route settings. One SettingItemsAdapter is created per
	 * holder, starting empty, and each bind only swaps its data with updateData.
	 */
	inner class SettingViewHolder(private val binding: RouteSettingItemRecyclerBinding) :
		RecyclerView.ViewHolder(binding.root) {

		private val settingsAdapter = SettingItemsAdapter(SettingDTO(emptyList(), null))

		/**
		 * The layout manager and adapter are attached once at creation, so rebinding never
		 * replaces the nested adapter.
		 */
		init {
			binding.recyclerViewSettings.layoutManager = LinearLayoutManager(
				binding.recyclerViewSettings.context,
				LinearLayoutManager.HORIZONTAL,
				false
			)
			binding.recyclerViewSettings.adapter = settingsAdapter
		}

		fun bind(model: ViewRouteModel) {

			// Non-setting models leave the previous settings on screen.
			val event = model.modelType as? SettingItem ?: return

			settingsAdapter.updateData(event.settingDto)
		}
	}


	/**
	 * Binds scheduled stops. Only JobTask steps are drawn beyond the reset. The views, colors and
	 * listeners depend on the direction, lateness, active, focus and completion state.
	 */
	inner class ScheduledViewHolder(binding: RouteAddressItemBinding) : BaseViewHolder(binding) {

		override fun bind(model: ViewRouteModel) {
			super.bind(model)
			val item = model.modelType as? Step ?: return

			val startedAt = model.startedAt

			// The root click is set before the JobTask check, so non-job steps still respond. For
			// jobs it is replaced near the end by ScheduledStepTapClick, which makes the same
			// call.
			binding.root.onClickWithDelay(action = ScheduledStepFocusClick(this@CurrentRouteAdapter, item, model))

			binding.drawerIcon.isVisible = isEditing

			val task = item.task

			// Everything below is for JobTask only; other tasks keep the reset row with just the
			// root click.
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
								// Other kinds are failure reasons. They are shown from their
								// description string resource, and only when the step failed.
								if (item.isFailed) {
									binding.textFailureReason.show()
									binding.textFailureReason.text =
										context.getString((attachment.content as FailureReasonContent).getDescriptionId())
								}
							}
						}
					}
				} else {
					listOf<View>(
						binding.attachmentsField,
						binding.photoImage,
						binding.signatureImage,
						binding.textFailureReason,
						binding.textDetails
					).gone()
				}

				// After the loop, visibility is set again from the step's own flags, so these
				// decide the final state whatever the attachment list showed.
				binding.signatureImage.isVisible = item.hasSignatures
				binding.photoImage.isVisible = item.hasPhoto
				binding.textDetails.isVisible = item.hasNotes
				binding.textFailureReason.isVisible = item.hasFailureReason

				//for lateness view in left
				binding.optimizationLatenessTime.isVisible =
					item.hasDirection && item.hasLateness
				// Both the lateness label and this spacer need a direction and a lateness value.
				// The spacer is set again from hasError at the end of bind.
				binding.emptySpaceForLateness.isVisible =
					item.hasDirection && item.hasLateness

				//bind contact
				binding.textContact.isVisible = task.hasContact

				// Same contact label as the other rows: a name or first identifier, "(+n)" for
				// extra contacts, and a quoted non-blank company, all underlined.
				if (task.hasContact) {
					val personName =
						task.personName ?: task.personContacts?.firstOrNull()?.userIdentifier ?: ""
					val phoneNumberCount = task.personContacts?.size ?: 0
					val countEndOfNumber =
						if (phoneNumberCount > 1) " (+${(phoneNumberCount - 1)})" else ""

					val personCompany =
						task.personCompany?.takeIf { it.isNotBlank() }
							?.let { " \"$it\"" } ?: ""

					val person = personName + countEndOfNumber + personCompany

					val contactText = SpannableString(person)
					contactText.setSpan(
						UnderlineSpan(),
						0,
						contactText.length,
						SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
					)

					binding.textContact.text = contactText
				}

				// Without a direction the row shows its service time in textTimeMin; with one, the
				// service time moves into the status column.
				binding.textTimeMin.isVisible = item.hasDirection.not()

				if (item.hasDirection) {
					listOf(
						binding.optimizationTimeDifference,
						binding.optimizationEtaText,
						binding.optimizationServiceTime,
						binding.optimizeWithoutStatus
					).show()
					binding.optimizeWithStatus.gone()

					// The upper connector is solid when this step's direction is consistent, and
					// the lower one when the next step's is. No next step counts as not consistent
					// and gives dots.
					val nextTaskTintIsSimilar =
						item.next?.isDirectionConsistent() == true

					binding.dotsLine1.isVisible = item.isDirectionConsistent().not()

					binding.verticalLine1.isVisible = item.isDirectionConsistent()

					binding.dotsLine2.isVisible = nextTaskTintIsSimilar.not()

					binding.verticalLine2.isVisible = nextTaskTintIsSimilar

					binding.optimizationServiceTime.text =
						formatter.secondToHourMinuteString(task.serviceTime!!)

					// Travel times under a minute read "1m", as 50 s gives 0, which is below 1.
					// Longer times are formatted as hours and minutes.
					binding.optimizationTimeDifference.text = if (item.direction!!.time / 60 < 1) {
						"1m"
					} else {
						formatter.secondToHourMinuteString(item.direction!!.time)
					}
					// With hasDashLine, the ETA gets a "~" prefix and thirdTextColor. getEta adds
					// a superscript day offset when the ETA falls on a different day than
					// startedAt.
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
						// A negative lateness is read as early: the compact duration plus the
						// early label, with the time-window texts in colorOrange. Zero or positive
						// lateness is labeled late, colored colorRed, and gets the warning
						// background.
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

							// Late rows force the spacer visible alongside the lateness label.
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
						// With no lateness, the window uses the default background and green_color
						// times.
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
					// Without a direction the ETA fields are hidden, and the status column depends
					// only on the adapter flags.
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

					// With either adapter flag the status column stays visible; with neither, the
					// row shows only dotted connectors.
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

					// Whatever the flags above chose, a direction-less row ends with dotted
					// connectors and no vertical lines.
					listOf<View>(
						binding.verticalLine1,
						binding.verticalLine2,
					).gone()

					listOf(
						binding.dotsLine1,
						binding.dotsLine2
					).show()
				}

				// The navigation card, next button and upper line take this task's tint. The lower
				// line takes the next task's tint when there is a next step.
				listOf<View>(
					binding.navigationCard,
					binding.nextBtn,
					binding.verticalLine1
				).forEach { view ->
					view.applyBackgroundTintList(item.task.tint.colorResId)
				}

				item.next?.task?.tint?.colorResId?.let { colorResId ->
					binding.verticalLine2.applyBackgroundColor(colorResId)
				}

				// Active stops show the number card and the arrival button. Several of these views
				// are set again further down from focus.
				binding.verticalWhiteLine.isVisible = item.isActive.not()
				binding.stopNumberCard.isVisible = item.isActive
				binding.activeStop.isVisible = item.isActive
				binding.activeStopNexBtn.isVisible = item.isActive

				// The status buttons need a focused step that is not completed. With proof of
				// delivery enabled, the user gets success and failure buttons; without it, a
				// single done button that also reports success.
				binding.successBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery
				binding.failureBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery
				binding.doneBtn.isVisible =
					item.isCompleted.not() && model.isFocused && hasProofOfDelivery.not()

				// The panels take the tint's background color only for a step that is both active
				// and focused; the rest are white.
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
					// Active rows show their number on the active card and tint the outer frame
					// with the task color.
					binding.activeStopNumber.text = item.numberString
					binding.outerLinear.applyBackgroundTintList(task.tint.colorResId)
					// Posted so it runs after the current layout pass. It reads adapterPosition
					// when it runs and scrolls the active row to the start of the list with zero
					// offset. Every rebind of an active row scrolls again.
					binding.root.post {
						((binding.root.parent as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
							this.adapterPosition, 0
						)
					}
				}

				binding.successBtn.onClickWithDelay(action = ScheduledSuccessClick(this@CurrentRouteAdapter, item))
				binding.failureBtn.onClickWithDelay(action = ScheduledFailedClick(this@CurrentRouteAdapter, item))
				// doneBtn reports success through the same handler as successBtn.
				binding.doneBtn.onClickWithDelay(action = ScheduledSuccessClick(this@CurrentRouteAdapter, item))

				listOf(
					binding.photoImage,
					binding.signatureImage
				).forEach { image ->
					image.onClickWithDelay(action = ScheduledProofOfDeliveryClick(this@CurrentRouteAdapter, item))
				}

				binding.unDoBtn.onClickWithDelay(action = ScheduledUndoStopClick(this@CurrentRouteAdapter, item))

				// nextBtn makes the step active, while activeStopNexBtn marks it arrived.
				binding.nextBtn.onClickWithDelay(action = ScheduledMakeActiveClick(this@CurrentRouteAdapter, item))
				binding.activeStopNexBtn.onClickWithDelay(action = ScheduledArrivedClick(this@CurrentRouteAdapter, item))

				binding.navigationBtn.onClickWithDelay(action = ScheduledNavigationClick(this@CurrentRouteAdapter, item))

				binding.menuBtn.onClickWithDelay(action = ScheduledNavigationMenuClick(this@CurrentRouteAdapter, item))

				binding.textApartment.isVisible = task.placemark.hasApartment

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

				// Same time-window labels as finished rows, including "+1d" when the latest time
				// is earlier in the day than the earliest.
				if (task.hasFullTimeBounds) {
					binding.textEarliest.text =
						(task.earliestTime)?.toHourString(systemTimeZone, is24HourFormat)
					val latestString =
						task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)
					binding.textLatest.text =
						if (getTimeDifferenceInMinutes(task.earliestTime!!, task.latestTime!!) > 0) {
							"$latestString  +1d"
						} else
							latestString
				} else if (task.hasOnlyLatestTime) {
					binding.textLatest.text = context.getString(R.string.formatter_before) +
							" " + task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)
				} else if (task.hasEarliestTime) {
					binding.textEarliest.text = context.getString(R.string.formatter_after) +
							" " + task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat)
				}

				binding.trackingText.isVisible = task.hasTrackingId

				if (task.hasTrackingId) {
					binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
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

				binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

				if (task.hasShipment) {
					binding.boxIconDelivery.isVisible = task.hasShipment
					binding.boxCount.isVisible = task.hasShipmentParcelCount
					// parcelCountString supplies the count text here, while the finished and
					// skipped rows build it from shipment.parcelCount.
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
				binding.root.onClickWithDelay(action = ScheduledStepTapClick(this@CurrentRouteAdapter, item, model))

				binding.stopNumber.onClickWithDelay(action = ScheduledHomeIconClick(this@CurrentRouteAdapter, item))

				binding.textContact.onClickWithDelay(action = ScheduledContactClick(this@CurrentRouteAdapter, task, this))
				//endregion

				//region set status icon and view
				if (item.isCompleted) {
					// For a completed step: the completion time with its day offset, then the icon
					// and colors chosen by isSuccess, then isFailed, and the arrived style
					// otherwise.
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
					// For a step that is not completed, the status field is transparent on the
					// active row and white otherwise, and the stop number goes back to a white
					// background.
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

				// These last assignments override the earlier ones. The white line hides for
				// focused or active rows, and activeStop follows focus only. Undo needs a focused,
				// completed, inactive step, and next needs a focused, pending, inactive one.
				binding.verticalWhiteLine.isVisible =
					(model.isFocused || item.isActive).not()

				binding.unDoBtn.isVisible =
					model.isFocused && item.isActive.not() && item.isCompleted

				binding.nextBtn.isVisible =
					model.isFocused && item.isActive.not() && item.isCompleted.not()

				binding.navigationCard.isVisible = item.isActive && item.isCompleted.not()
				// The status-change field needs focus and a step that is not completed.
				binding.activeChangeStatusField.isVisible = model.isFocused && item.isCompleted.not()

				binding.activeStop.isVisible = model.isFocused

				// Focused rows that are not active get the tint's background color.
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

				// Rows with an error keep the lateness spacer, replacing the value set from
				// direction and lateness, and force the notes text visible. The warning text shows
				// only while the step is not completed.
				binding.emptySpaceForLateness.isVisible = item.hasError

				if (item.hasError)
					binding.textNotes.visibility = View.VISIBLE

				if (item.hasError)
					// When hasError is true, the error and its code must be non-null. The code is
					// mapped through Error.fromCode to a localized reason.
					binding.warningText.text =
						Error.fromCode(item.error!!.code!!).resolveReason(context).reason

				//endregion
			}
		}
	}

    /**
     * Binds skipped stops. Only JobTask steps are drawn; other models stop after the reset.
     */
    inner class SkipViewHolder(binding: RouteAddressItemBinding) : BaseViewHolder(binding) {
        override fun bind(model: ViewRouteModel) {
            super.bind(model)

            val step = model.modelType as? Step ?: return
            val task = step.task as? JobTask ?: return
            val isCompleted = step.isCompleted
            val isSuccess = step.isSuccess
            val isFailed = step.isFailed

            binding.let { binding ->

                binding.drawerIcon.isVisible = isEditing
                binding.innerLinear.applyBackgroundTintList(R.color.white)
                // Skipped rows draw no connectors and no status column, unless the completed
                // branch below shows the status column again.
                listOf(binding.dotsLine1, binding.dotsLine2, binding.optimizeWithStatus, binding.optimizeWithoutStatus).gone()

                // The apartment label uses the kind's definition property, not the context-based
                // getDefinition used by the other rows. A null kind leaves a single space.
                binding.textApartment.isVisible = task.placemark.apartment != null
                task.placemark.apartment?.let { apartment ->
                    binding.textApartment.text = "${apartment.kind?.definition ?: ""} "
                }

                binding.earliestTimeFields.isVisible = task.hasAtLeastOneTimeBound
                binding.textEarliest.isVisible = task.hasEarliestTime
                binding.textLatest.isVisible = task.hasLatestTime
                binding.line.isVisible = task.hasFullTimeBounds

                // Same time-window labels as the other stop rows, with "+1d" when the latest time
                // is earlier in the day than the earliest.
                if (task.hasFullTimeBounds) {
                    binding.textEarliest.text = task.earliestTime?.toHourString(
                        systemTimeZone,
                        is24HourFormat
                    )
                    val latestString = task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)
                    val timeDiff = getTimeDifferenceInMinutes(task.earliestTime!!, task.latestTime)
                    binding.textLatest.text = if (timeDiff > 0) "$latestString  +1d" else latestString
                } else if (task.hasOnlyLatestTime) {
                    val stringToBeBefore = context.getString(R.string.formatter_before)
                    binding.textLatest.text = "$stringToBeBefore ${task.latestTime!!.toHourString(systemTimeZone, is24HourFormat)}"
                } else if (task.hasEarliestTime) {
                    val stringToBeAfter = context.getString(R.string.formatter_after)
                    binding.textEarliest.text = "$stringToBeAfter ${task.earliestTime!!.toHourString(systemTimeZone, is24HourFormat)}"
                }

                binding.trackingText.isVisible = task.hasTrackingId
                if (task.hasTrackingId) {
                    binding.trackingText.applyBackgroundTintList(task.tint.colorResId)
                    var text = task.trackingId!!
                    // A leading "_" is shown as "#"
                    if (text.startsWith("_")) {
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

                binding.textTimeMin.text = formatter.secondToHourMinuteString(task.serviceTime!!)

                // boxIconDelivery visibility is set from hasShipment for every task; the branch
                // below only fills in and styles the shipment views.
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

                // Skipped rows send the done button to onClickedStatusForSkip, while success and
                // failure use the regular status call.
                binding.unDoBtn.onClick(SkipUndoStopClick(this@CurrentRouteAdapter, step))
                binding.successBtn.onClick(SkipSuccessClick(this@CurrentRouteAdapter, step))
                binding.failureBtn.onClick(SkipFailedClick(this@CurrentRouteAdapter, step))
                binding.doneBtn.onClick(SkipArrivedForSkipClick(this@CurrentRouteAdapter, step))

                // A root tap goes to onClickedStep with the model's focus flag, as on scheduled
                // rows.
                binding.root.onClickWithDelay(action = SkipStepClick(this@CurrentRouteAdapter, step, model))
                binding.stopNumber.onClickWithDelay(action = SkipHomeIconClick(this@CurrentRouteAdapter, step))
                binding.textContact.onClickWithDelay(action = SkipContactClick(this@CurrentRouteAdapter, task, this@SkipViewHolder))
                binding.textContact.isVisible = task.hasContact
                if (task.hasContact) {
                    val name = task.personName ?: task.personContacts?.firstOrNull()?.userIdentifier ?: ""
                    val additionalContacts = if((task.personContacts?.size ?: 0) > 1) " (+${task.personContacts?.size!! - 1})" else ""
                    val company = task.personCompany?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""

                    val formattedText = "$name$additionalContacts$company"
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


                // A completed step gets a thirdTextColor stop name and outcome styling in the same
                // order as the other rows. A pending step gets a white status field and number
                // background.
                if (isCompleted) {
                    binding.textStopName.applyColor(R.color.thirdTextColor)
                    binding.optimizationTimeText.applyColor(R.color.mainColor)
                    binding.optimizationTimeText.text = getCompletedTime(step, model.startedAt, task)
                    listOf(binding.successField, binding.optimizeWithStatus).show()
                    binding.optimizeWithoutStatus.gone()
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
                        binding.optimizationTimeText.applyColor(R.color.mainColor)
                        binding.optimizationIcon.applyFilter(R.color.mainColor)
                    }
                } else {
                    binding.successField.applyBackgroundTintList(R.color.white)
                    binding.stopNumber.applyBackgroundTintList(R.color.white)
                    binding.textStopName.applyColor(R.color.mainTextColor)
                    binding.successField.show()
                    binding.optimizeWithStatus.gone()
                }

                // Focused skipped rows never show the navigation card. Pending ones get the
                // status-change field and done button; completed ones get the undo button.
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

    // Binds a supporting route step to its item layout.
    inner class SupportingViewHolder(private val binding: SupportingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ViewRouteModel) {
            val item = model.modelType as? Step ?: return
            val task = item.task as? SupportingTask ?: return
            binding.apply {
                // getCompletedTime needs completedAt, so the time is set only when it exists; the
                // status column is shown either way.
                if (item.completedAt != null)
                    optimizationTimeText.text = getCompletedTime(item, model.startedAt, task)
                listOf(successField, optimizeWithStatus).show()
                optimizeWithoutStatus.gone()
            }

        }
    }

    /**
     * Converts each bound to minutes after midnight, treating a null hour or minute as 0, and
     * returns earliest minus latest. A positive result means the window wraps past midnight: 23:30
     * is 1410 and 01:00 is 60, giving 1350.
     */
    private fun getTimeDifferenceInMinutes(earliestTime: TimeWindow, latestTime: TimeWindow): Int {
        val earliestTimeInMinutes = (earliestTime.hour ?: 0) * 60 + (earliestTime.minute ?: 0)
        val latestTimeInMinutes = (latestTime.hour ?: 0) * 60  + (latestTime.minute ?: 0)
        return earliestTimeInMinutes - latestTimeInMinutes
    }

    /**
     * Returns "" when there is no ETA. The time is formatted in the placemark's zone, while the
     * day offset counts calendar days from startedAt in the device zone. Any non-zero offset, even
     * a negative one, is appended as "+|days|" at 70% size in superscript, so an ETA two days
     * after the start reads as the time followed by +2.
     */
    private fun getEta(item: Step, startedAt: Date, task: StepTask): CharSequence {

        val eta = item.eta ?: return ""
        val days = getDifferenceAsDate(eta, startedAt)
        val style = SpannableString(formatter.convertDateToHHmmWithTimeZone(
            eta,
            task.placemark.timeZone?.name
        ))

        // Small superscript day offset when the time falls on a later day than the route start
        val plus = SpannableString("+${abs(days)}")
        plus.setSpan(RelativeSizeSpan(0.7f), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        plus.setSpan(SuperscriptSpan(), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return when(days) {
            0 -> {
                concat(style)
            }
            else -> {
                concat(style, plus)
            }
        }
    }

    /**
     * Builds the same layout as getEta from the step's completion time. completedAt must be set or
     * the !! throws, which is why SupportingViewHolder checks it first.
     */
    private fun getCompletedTime(item: Step, startedAt: Date, task: StepTask): CharSequence {

        // abs is applied before the match, so only a difference of exactly 0 days omits the
        // suffix.
        val days = abs(getDifferenceAsDate(item.completedAt!!, startedAt))
        val style = SpannableString(item.completedAt?.let { formatter.convertDateToHHmmWithTimeZone(it, task.placemark.timeZone?.name) })

        val plus = SpannableString("+${abs(days)}")
        plus.setSpan(RelativeSizeSpan(0.7f), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        plus.setSpan(SuperscriptSpan(), 0, plus.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return when(days) {
            0 -> {
                concat(style)
            }
            else -> {
                concat(style, plus)
            }
        }

    }

    /**
     * Counts calendar-day boundaries from date2 to date1 in the device zone, not elapsed 24-hour
     * periods. From 23:50 one day to 00:10 the next gives 1, and a date1 earlier than date2 gives
     * a negative count.
     */
    fun getDifferenceAsDate(date1: Date, date2: Date): Int {
        val localDate1 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val localDate2 = date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        return ChronoUnit.DAYS.between(localDate2, localDate1).toInt()
    }

}
