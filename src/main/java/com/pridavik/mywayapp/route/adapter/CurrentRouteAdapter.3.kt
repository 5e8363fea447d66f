package com.pridavik.mywayapp.route.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActiveRouteAddBinding
import com.pridavik.mywayapp.databinding.CompletedButtonUiBinding
import com.pridavik.mywayapp.databinding.CompletedRouteUiBinding
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.models.step.AddStopItem
import com.pridavik.mywayapp.models.step.CompletedButtonItem
import com.pridavik.mywayapp.models.step.CompletedFieldItem
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.date.toFormattedString
import java.time.LocalDate
import java.time.ZoneId
import unnamed.applyBackgroundTintList
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.show

/**
 * ListAdapter for the current route screen. Row differences are computed by the supplied DiffUtil
 * callback, and clicks are forwarded through the three lambdas.
 */
class CurrentRouteAdapter(
    diffCallback: DiffUtil.ItemCallback<ViewRouteModel>,
    private val formatter: DefaultDatesFormatter,
    private val onAddItemClick: () -> Unit,
    private val onCompletedButtonClick: () -> Unit,
    private val onCompletedFieldClick: () -> Unit,
) :
    ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * View type ids returned to RecyclerView. Each must be distinct, or holders of one layout
     * would be reused for another.
     */
    companion object {
        val HEADER = 0

        val VIEW_TYPE_HOME_BUTTON = 1

        val VIEW_TYPE_ADD_STOP_INFO = 2

        val VIEW_TYPE_SCHEDULED_STOP = 3

        val VIEW_TYPE_FINISH_BUTTON = 4

        val VIEW_TYPE_SKIPPED_STOP = 5

        val VIEW_TYPE_FINISHED_STOP = 6

        val INTERMEDIATE_STEP = 7

        val VIEW_TYPE_SUPPORT_INFO = 8

        val COMPLETED_FIELD = 9

        val COMPLETED_BUTTON = 10

        val SETTING_FIELD = 11

        /**
         * Captured once when the class loads, so a later change of the device time zone is not
         * reflected here.
         */
        val systemTimeZone: ZoneId = ZoneId.systemDefault()
    }

    inner class AddItemViewHolder(private val binding: ActiveRouteAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            // On a type mismatch the holder returns without binding and keeps whatever it showed
            // last.
            val addStep = model.modelType as? AddStopItem ?: return

            // The optimize-with-status row appears once any stop is completed or an ETA exists.
            binding.optimizeWithStatus.isVisible = addStep.hasCompletedStop || addStep.hasEta

            binding.root.onClickWithDelay { onAddItemClick() }
        }
    }

    abstract class BaseViewHolder(val binding: RouteAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        protected val context: Context = itemView.context
        /**
         * Read once when the holder is created. It is a var so it can be refreshed without
         * rebuilding the holder.
         */
        protected var is24HourFormat: Boolean = context.is24HourFormat()

        /**
         * Resets every optional view to gone and clears texts and images so a recycled holder
         * shows nothing from the stop it displayed before. Callers then show only what the new
         * item needs. textTimeMin is the one view forced visible.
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
         * Subclasses that override bind must call this first, or their visibility changes would be
         * undone by the reset.
         */
        open fun bind(model: ViewRouteModel) {
            prepareToReuse()
        }
    }

    inner class FinishViewHolder(binding: RouteAddressItemBinding) :
        BaseViewHolder(binding)


    inner class CompletedButtonViewHolder(private val binding: CompletedButtonUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            val completedStep = model.modelType as? CompletedButtonItem ?: return

            binding.root.onClickWithDelay { onCompletedButtonClick() }

            // routeMode drives icon, button tint and content colour together: filled main colour
            // with white content, or white with secondary text colour.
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

            // One colour resource is applied to both text and icon so they always match.
            binding.textCompleted.applyColor(color)
            binding.completedIcon.applyFilter(color)
        }
    }


    inner class CompletedFieldViewHolder(private val binding: CompletedRouteUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            val completedStep = model.modelType as? CompletedFieldItem ?: return

            binding.createNewRouteBtn.onClick { onCompletedFieldClick() }

            val numberOfFinishedStops = completedStep.completedDate.arrivedStopsSize
            val numberOfSuccessStops = completedStep.completedDate.successStopsSize
            val numberOfFailedStops = completedStep.completedDate.failedStopsSize
            // Avoid division by zero when the route has no jobs
            val numberOfJobs =
                completedStep.completedDate.numberOfJobs.takeIf { it != 0 } ?: 1
            val numberOfCompletedJobs = completedStep.completedDate.numberOfCompletedJobs

            // Percentage of completed jobs, computed in float so fractions survive, e.g. 3
            // completed of 8 jobs gives 37.5.
            mainProgress((numberOfCompletedJobs * 100).toFloat() / numberOfJobs.toFloat())

            // With no failed stops, both the ring and its label row are hidden. Otherwise only the
            // row is shown explicitly.
            if (numberOfFailedStops == 0) {
                listOf(binding.failedProgress, binding.failedField).gone()
            } else {
                binding.failedField.show()
                // The failed share is measured against all jobs, not finished stops, e.g. 2 failed
                // of 8 jobs gives 25.0.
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
                // Shows the value after the zero guard, so a route with no jobs displays 1.
                stopsCount.text = numberOfJobs.toString()
                stopsDoneCount.text = numberOfCompletedJobs.toString()
                // The date shown is the device's current date at bind time, not taken from the
                // completion data.
                val currentDate = LocalDate.now()
                textCompletedRouteDate.text = currentDate.toFormattedString()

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

        private fun animateCounter(textView: TextView, completedStops: Int, totalStops: Int) {
            // Integer division truncates, so 3 of 8 jobs shows 37% while the ring animates to
            // 37.5. The count starts at 1 even when the target is 0, and it runs for 2 seconds
            // after a 20 ms delay.
            val animator = ValueAnimator.ofInt(1, (completedStops * 100) / totalStops)
            animator.duration = 2000L

            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                textView.text = value.toString() + "%"
            }

            animator.startDelay = 20L
            animator.start()
        }

        private fun mainProgress(number: Float) {
            // The first series is a full grey track (initial value 100) hidden until EVENT_SHOW.
            // The second is the coloured arc starting at 0. The track must be added first so that
            // it is drawn beneath the arc.
            val seriesItem1: SeriesItem =
                SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.appBackgroundColor))
                    .setRange(0F, 100F, 100F)
                    .setInitialVisibility(false)
                    .setLineWidth(24f)
                    .build()
            binding.mainProgress.addSeries(seriesItem1)

            // A full 360° circle with no rotation offset.
            binding.mainProgress.configureAngles(360, 0)
            val seriesItem2 =
                SeriesItem.Builder(Color.argb(255, 76, 149, 239))
                    .setRange(0F, 100F, 0F)
                    .setLineWidth(24f)
                    .build()

            // addSeries returns this series' index, and the move event below uses it to animate
            // the coloured arc rather than the track.
            val seriesItemIndex = binding.mainProgress.addSeries(seriesItem2)

            binding.mainProgress.addEvent(
                DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                    .setDelay(10)
                    .setDuration(10)
                    .build()
            )

            // Moves the arc from 0 to the given percentage over 2 seconds. The value must lie in
            // the 0..100 range set on the series.
            binding.mainProgress.addEvent(
                DecoEvent.Builder(number)
                    .setIndex(seriesItemIndex)
                    .setDelay(10)
                    .setDuration(2000)
                    .build()
            )
        }

        private fun successProgress(number: Float) {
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

        private fun failedProgress(number: Float) {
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

}
