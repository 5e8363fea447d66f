package com.pridavik.mywayapp.route

import android.hardware.SensorEventListener
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat

import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlin.math.absoluteValue

import unnamed.ViewExt

/**
 * Fragment for the route screen; it also serves as the location, re-optimize, popup menu and
 * sensor callback.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(FragmentMainBinding::bind),
    LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    /**
     * Must be assigned before setActiveRouteDetails runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formatter: DefaultDatesFormatter

    /**
     * Starts at 0, which matches no BottomSheetBehavior state, so the collapsed-only button
     * changes in ACTIVE are skipped until this is set.
     */
    private var previousBehaviour = 0

    // Fills the bottom sheet with the details of the route, depending on its state.
    private fun setActiveRouteDetails(route: Route) {
        val activeStop = route.activeStop
        // Route states not listed below leave the sheet as it is.
        when (RouteState.from(route.state)) {
            RouteState.DRAFT -> {
                val stopColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                binding.collectIcon.setColorFilter(stopColor)
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                with(binding.perBottomSheet) {
                    routeName.text = route.name
                    // Only visibility depends on hasErrors; the count text is set either way.
                    errorBadge.visibility = if (route.hasErrors) View.VISIBLE else View.GONE
                    errorBadge.text = route.countOfErrors.toString()
                    ViewExt.gone(
                        listOf(
                            stopCountField,
                            completedStopField,
                            binding.activeStopFieldForHome,
                            createNewRouteField,
                            editModeTextField
                        )
                    )
                }
                val stopsCount = route.numberOfJobs
                //Iterate all route steps and get sum of distance and time
                var distance = 0.0
                // Total in seconds, as fed to secondToHourMinuteString. Lateness counts by
                // absolute value, so early and late both lengthen it: duration 600 with lateness
                // -120 gives 720.
                var sum = 0L
                route.steps.forEach {
                    distance += it.distance
                    // A step with no duration adds nothing.
                    sum += it.duration ?: 0
                    if (it.lateness != null) sum += it.lateness!!.absoluteValue
                }

                binding.perBottomSheet.allDistanceText.text =
                    formatter.distanceWithUnitsString(distance)

                // With no distance, the stop count shows when there are jobs, and the create-route
                // prompt shows when there are none.
                if (distance.equals(0.0)) {
                    binding.perBottomSheet.stopCountField.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.stopCount.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.stopsCountDot.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.createNewRouteField.visibility =
                        if (route.jobs.isEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.editModeDot1.visibility = View.GONE
                    ViewExt.show(binding.perBottomSheet.departNowText)

                    val now =
                        getString(R.string.route_depart_now)
                    // Uses the scheduled departure in the start placemark's time zone, or the
                    // "depart now" text when none is scheduled.
                    binding.perBottomSheet.departNowText.text =
                        route.scheduledDepartureTime?.let {
                            TimeModelSerializer.formatTimeForDisplay(
                                it,
                                route.start?.task?.placemark?.timeZone?.name,
                                requireContext().is24HourFormat(),
                                requireContext()
                            )
                        } ?: now
                } else {
                    ViewExt.show(binding.perBottomSheet.editModeTextField)
                    binding.perBottomSheet.allDistanceText.visibility = View.VISIBLE
                    binding.perBottomSheet.editModeDot1.visibility = View.VISIBLE


                }
                if (sum.toInt() == 0) {
                    binding.perBottomSheet.allTimeTextEditMode.visibility = View.GONE
                    binding.perBottomSheet.editModeDot2.visibility = View.GONE

                } else {
                    binding.perBottomSheet.allTimeTextEditMode.visibility = View.VISIBLE
                    binding.perBottomSheet.editModeDot2.visibility = View.VISIBLE
                }

                binding.perBottomSheet.allTimeTextEditMode.text =
                    formatter.secondToHourMinuteString(sum)

                // The count is passed twice: once to pick the plural form, once as the format
                // argument.
                binding.perBottomSheet.allStopsText.text =
                    resources.getQuantityString(
                        R.plurals.route_number_of_stops_stops,
                        stopsCount,
                        stopsCount
                    )

                binding.perBottomSheet.stopCount.text =
                    resources.getQuantityString(
                        R.plurals.route_number_of_stops_stops,
                        stopsCount,
                        stopsCount
                    )
                setVehicleImage(route)
            }
            RouteState.ACTIVE -> {
                if (activeStop != null) {
                    binding.perBottomSheet.customPinScheduled.locationText.text = activeStop.numberString
                    createShortTitle(activeStop)
                    binding.perBottomSheet.collapsedEtaTimeText.text =
                        activeStop.eta?.let {
                            // An active stop without an ETA shows an empty time.
                            formatter.convertDateToHHmmWithTimeZone(it, activeStop.task.placemark.timeZone?.name)
                        } ?: ""
                    activeStop.direction?.let {
                        // Under one minute reads as "1" plus the minute label rather than a zero
                        // duration; 45 seconds shows as 1 minute.
                        if (it.time/60 < 1){
                            binding.perBottomSheet.collapsedTimeText.text =
                                "1" + getString(R.string.minute_label)
                        }
                        else
                        binding.perBottomSheet.collapsedTimeText.text =
                            formatter.secondToHourMinuteString(it.time)
                    }
                    binding.perBottomSheet.collapsedDistanceText.text =
                        formatter.distanceWithUnitsString(activeStop.distance)
                }
                // One segment per job, by job index. Completed jobs are Success, Failed or
                // otherwise Arrived; open jobs get a null state. The active flag is passed in both
                // cases.
                binding.perBottomSheet.segmentedProgressBar.setSegments(route.jobs.size)
                route.jobs.forEachIndexed { index, job ->
                    if (job.isCompleted) {
                        val segmentStatus = if (job.isSuccess) {
                            SegmentStatus(StepState.Success, job.isActive)
                        } else if (job.isFailed) {
                            SegmentStatus(StepState.Failed, job.isActive)
                        } else {
                            SegmentStatus(StepState.Arrived, job.isActive)
                        }
                        binding.perBottomSheet.segmentedProgressBar.updateSegmentStatus(index, segmentStatus)
                    } else {
                        binding.perBottomSheet.segmentedProgressBar.updateSegmentStatus(index, SegmentStatus(null, job.isActive))
                    }
                }
                binding.perBottomSheet.editModeTextField.visibility = View.GONE
                binding.perBottomSheet.departNowText.visibility = View.VISIBLE

                // A step counts only when its previous step exists and is not finished; the first
                // step, with no prev, never counts. A match greys the totals and shows the minus
                // text.
                val isDirectionInConsistent = route.scheduledList.any { step ->
                    !step.isDirectionConsistent && step.prev?.isFinished == false
                }

                val mainTextColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                val thirdTextColor = ContextCompat.getColor(requireContext(), R.color.thirdTextColor)

                if (isDirectionInConsistent) {
                    binding.perBottomSheet.minusText.visibility = View.VISIBLE
                    binding.perBottomSheet.distanceText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.allTimeText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.etaTimeText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.timeDot.setColorFilter(thirdTextColor)
                    binding.perBottomSheet.distandeDot.setColorFilter(thirdTextColor)

                } else {
                    binding.perBottomSheet.minusText.visibility = View.GONE
                    binding.perBottomSheet.distandeDot.setColorFilter(mainTextColor)
                    binding.perBottomSheet.timeDot.setColorFilter(mainTextColor)
                    binding.perBottomSheet.distanceText.setTextColor(mainTextColor)
                    binding.perBottomSheet.allTimeText.setTextColor(mainTextColor)
                    binding.perBottomSheet.etaTimeText.setTextColor(mainTextColor)

                }
                // Remaining totals cover only steps not completed and, unlike the draft totals,
                // leave out lateness.
                var sumOfDistance = 0.0
                var sumoFTimes = 0L
                route.steps.forEach { step ->
                    if (!step.isCompleted) {
                        sumOfDistance += step.distance
                        sumoFTimes += step.duration ?: 0
                    }
                }
                // Zero remaining distance hides the distance, its dot and the minus text,
                // overriding the choice above, and prefixes the time with "~".
                if (sumOfDistance == 0.0) {
                    binding.perBottomSheet.distanceText.visibility = View.GONE
                    binding.perBottomSheet.distandeDot.visibility = View.GONE
                    binding.perBottomSheet.minusText.visibility = View.GONE
                    binding.perBottomSheet.allTimeText.text = "~ ${
                        formatter.secondToHourMinuteString(
                            sumoFTimes
                        )
                    }"
                } else {
                    binding.perBottomSheet.distanceText.visibility = View.VISIBLE
                    binding.perBottomSheet.distandeDot.visibility = View.VISIBLE

                    binding.perBottomSheet.distanceText.text =
                        formatter.distanceWithUnitsString(sumOfDistance)
                    binding.perBottomSheet.allTimeText.text =
                        formatter.secondToHourMinuteString(sumoFTimes)
                }

                // Show arrival ETA
                if (route.lastEtaTime?.eta != null && route.lastEtaTime?.lateness != null) {
                    // ETA is in milliseconds and lateness in seconds, hence * 1000. Lateness is
                    // added by absolute value: an ETA of 10:00 with lateness -300 shows 10:05.
                    val updatesEtaWithLateness: Long =
                        route.lastEtaTime?.eta!!.time + route.lastEtaTime?.lateness!!.absoluteValue * 1000

                    if (route.lastEtaTime?.task?.kind == StepTaskKind.Job) {
                        // A job's service time, in seconds, is added on top; 600 pushes the shown
                        // time 10 minutes later. serviceTime!! throws if the job has none.
                        val updatesEtaWithLatenessWithServiceTime =
                            updatesEtaWithLateness + (route.lastEtaTime?.task as JobTask).serviceTime!! * 1000
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLatenessWithServiceTime),
                                (route.lastEtaTime!!.task as JobTask).placemark.timeZone?.name
                            )
                    } else if (route.lastEtaTime?.task?.kind == StepTaskKind.End) {
                        // End tasks add no service time. Other task kinds leave etaTimeText
                        // unchanged.
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLateness),
                                (route.lastEtaTime!!.task as EndTask).placemark.timeZone?.name
                            )
                    }
                } else if (route.lastEtaTime?.eta != null) {
                    // Same as above but with no lateness to add.
                    if (route.lastEtaTime?.task?.kind == StepTaskKind.Job) {
                        val updatesEtaWithLatenessWithServiceTime =
                            route.lastEtaTime!!.eta!!.time + (route.lastEtaTime?.task as JobTask).serviceTime!! * 1000
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLatenessWithServiceTime),
                                (route.lastEtaTime!!.task as JobTask).placemark.timeZone?.name
                            )
                    } else if (route.lastEtaTime?.task?.kind == StepTaskKind.End) {
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(route.lastEtaTime!!.eta!!.time),
                                (route.lastEtaTime!!.task as EndTask).placemark.timeZone?.name
                            )
                    }
                }
                // With no stops left, the summary gives way to the completed text. When collapsed,
                // the complete-route button replaces the active stop field.
                if (route.unCompletedStops.isEmpty()) {
                    binding.perBottomSheet.stopsLeftText.visibility = View.GONE
                    binding.perBottomSheet.distanceField.visibility = View.GONE
                    binding.perBottomSheet.completedText.visibility = View.VISIBLE
                    if (previousBehaviour == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.activeStopFieldForHome?.visibility = View.GONE
                        binding.perBottomSheet.completedText.visibility = View.VISIBLE
                        binding.completeRouteBtn?.visibility = View.VISIBLE
                    }
                } else {
                    // The action buttons and pins change only when the sheet was last collapsed;
                    // otherwise they keep their previous visibility.
                    if (previousBehaviour == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.completeRouteBtn?.visibility = View.GONE
                        if (activeStop != null) {
                            // End shows only the arrived button and end pin; Start shows the
                            // active stop field and start pin; any other kind shows success,
                            // failure and menu with the scheduled pin.
                            when (activeStop.task.kind) {
                                StepTaskKind.End -> {
                                    binding.successBtn?.visibility = View.GONE
                                    binding.failureBtn?.visibility = View.GONE
                                    binding.menuButton?.visibility = View.GONE
                                    binding.arrivedBtn?.visibility = View.VISIBLE
                                    binding.activeStopFieldForHome?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled.root.visibility = View.GONE
                                    binding.perBottomSheet.customPinEnd.root.visibility = View.VISIBLE
                                    binding.perBottomSheet.customPinStart.root.visibility = View.GONE
                                }
                                StepTaskKind.Start -> {
                                    binding.menuButton?.visibility = View.GONE
                                    binding.activeStopFieldForHome?.visibility = View.VISIBLE
                                    binding.completeRouteBtn?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled.root.visibility = View.GONE
                                    binding.perBottomSheet.customPinEnd.root.visibility = View.GONE
                                    binding.perBottomSheet.customPinStart.root.visibility = View.VISIBLE
                                }
                                else -> {
                                    binding.successBtn?.visibility = View.VISIBLE
                                    binding.failureBtn?.visibility = View.VISIBLE
                                    binding.arrivedBtn?.visibility = View.GONE
                                    binding.menuButton?.visibility = View.VISIBLE
                                    binding.activeStopFieldForHome?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled.root.visibility = View.VISIBLE
                                    binding.perBottomSheet.customPinEnd.root.visibility = View.GONE
                                    binding.perBottomSheet.customPinStart.root.visibility = View.GONE
                                }
                            }
                            // Stop details show only when the active stop has an ETA.
                            binding.perBottomSheet.activeStopDetailsField.isVisible = activeStop.hasEta
                        }
                    }

                    binding.perBottomSheet.stopsLeftText.visibility = View.VISIBLE
                    binding.perBottomSheet.distanceField.visibility = View.VISIBLE
                    binding.perBottomSheet.completedText.visibility = View.GONE
                    // Stops can remain while no jobs do, for example only the end. The stops-left
                    // text is then hidden even though it was shown just above.
                    if (route.numberUnCompletedJobs != 0) {
                        binding.perBottomSheet.stopsLeftText.visibility = View.VISIBLE
                        binding.perBottomSheet.stopsLeftText.text =
                            getString(
                                R.string.route_number_of_stops_left,
                                resources.getQuantityString(
                                    R.plurals.route_number_of_stops_stops,
                                    route.numberUnCompletedJobs,
                                    route.numberUnCompletedJobs
                                )
                            )
                    } else {
                        binding.perBottomSheet.stopsLeftText.visibility = View.GONE
                    }
                }
            }
            RouteState.COMPLETED -> {
                binding.perBottomSheet.routeName.text = route.name
                binding.perBottomSheet.completedStopField.visibility = View.VISIBLE
                with(binding.perBottomSheet) {
                    ViewExt.gone(
                        listOf(
                            binding.activeStopFieldForHome,
                            stopCountField,
                            createNewRouteField,
                        )
                    )
                }
                // Arguments go to R.string.app_of in this order: total jobs, then completed jobs.
                binding.perBottomSheet.allStopText.text =  getString(
                    R.string.app_of,
                    route.numberOfJobs.toString(),
                    route.numberOfCompletedJobs.toString()
                )
                //Iterate completed route steps and get sum of distance and time
                var sum = 0.0
                var sumtime = 0L
                // Completed totals cover only completed steps and leave out lateness.
                route.steps.forEach {
                    if (it.isCompleted) {
                        sum += it.distance
                        sumtime += it.duration ?: 0
                    }
                }
                binding.perBottomSheet.completedTimeText.text =
                    formatter.secondToHourMinuteString(sumtime)
                binding.perBottomSheet.completedDistanceText.text =
                    formatter.distanceWithUnitsString(sum)

                // scrollDown runs one second later on the main thread, not within this call, so it
                // sees any view changes made in between.
                launchOnMainWithDelay(1_000) {
                    scrollDown()
                }

            }
            else -> Unit
        }
    }

}
