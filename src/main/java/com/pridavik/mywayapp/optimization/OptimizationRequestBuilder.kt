/*
 * Turns a Route into the OptimizationRequest sent for optimization, either as a first run or as a
 * re-optimization. buildOptimizationRequest picks one of two builders. Each builder assembles a
 * step list, a starting sequence and an ending sequence. It then passes the list through
 * buildJobList and hands the list's first step to calculateDepartureTime, and
 * createOptimizationRequest wraps everything into one single-vehicle request. Both builders throw
 * IllegalStateException when route.start is null, and route fields and HawkManager settings are
 * read afresh on every call.
 */
package com.pridavik.mywayapp.optimization

import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.optimizationProfile.DirectionOptions
import com.pridavik.mywayapp.models.optimizationProfile.Job
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationRequest
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationTimeWindow
import com.pridavik.mywayapp.models.optimizationProfile.Options
import com.pridavik.mywayapp.models.optimizationProfile.RouteId
import com.pridavik.mywayapp.models.optimizationProfile.Vehicle
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.VehicleProfile
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ListUtils
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Holds only the route it was made from; each build reads that route's current state, so one
 * instance can serve several builds.
 */
class OptimizationRequestBuilder(private val route: Route) {

    /**
     * step only matters for re-optimization, where its id is placed right after the start point in
     * the starting sequence; the initial build ignores it.
     */
    fun buildOptimizationRequest(isReOptimized: Boolean, step: Step? = null): OptimizationRequest {
        return if (isReOptimized) {
            buildReOptimizationRequest(step)
        } else {
            buildInitialOptimizationRequest()
        }
    }

    /**
     * Builds the optimization request for re-optimization.
     * Once the start is completed, only pending jobs are included.
     */
    private fun buildReOptimizationRequest(selectedStep: Step?): OptimizationRequest {
        val start = route.start ?: throw IllegalStateException("buildOptimizationRequest: start is null")

        val scheduledList = mutableListOf<Step>()
        val startingSequence = mutableListOf<String>()
        val endingSequence = mutableListOf<String>()

        // Gather pending jobs
        for (step in route.scheduledJobs) {
            // While the start is still pending, every scheduled job is sent whether completed or
            // not, and the break keeps them from being added once per iteration. If scheduledJobs
            // is empty the body never runs, so only the start point and end remain.
            if (!route.start!!.isCompleted) {
                // If start is not completed, gather all jobs regardless of their completion status
                scheduledList.addAll(route.scheduledJobs)
                break
            }
            if (!step.isCompleted) {
                scheduledList.add(step)
            }
        }

        // Determine the starting point for the remaining stops
        val startPoint = if (start.isCompleted) {
            if (HawkManager.shouldUseLocation()) {
                route.supportingStep ?: route.finishedList.last()
            } else {
                route.finishedList.last()
            }
        } else {
            start
        }

        // Index 0 matters because calculateDepartureTime reads scheduledList.first(), so this
        // start point decides the departure time.
        scheduledList.add(0, startPoint)
        startingSequence.add(startPoint.id)

        // Add selected step to starting sequence if exists
        selectedStep?.let {
            // The selected step is not added to scheduledList here, so it only becomes a Job if
            // the loop above already gathered it.
            startingSequence.add(it.id)
        }

        // Add end step if exists
        route.end?.let {
            // Unlike the initial build, the end step is appended to the job list as well as named
            // in the ending sequence.
            endingSequence.add(it.id)
            scheduledList.add(it)
        }

        val jobList = buildJobList(scheduledList)
        val departureTime = calculateDepartureTime(scheduledList.first())

        return createOptimizationRequest(jobList, startingSequence, endingSequence, departureTime)
    }

    /**
     * Builds the initial optimization request.
     * Includes all scheduled jobs from the route.
     */
    private fun buildInitialOptimizationRequest(): OptimizationRequest {
        val start = route.start ?: throw IllegalStateException("buildOptimizationRequest: start is null")

        val scheduledList = mutableListOf<Step>()
        val startingSequence = mutableListOf<String>()
        val endingSequence = mutableListOf<String>()

        // All of route.scheduledList is sent, completed steps included; nothing is filtered by
        // completion here.
        scheduledList.addAll(route.scheduledList)

        // Handle completed start scenario
        if (start.isCompleted) {
            val shouldUseLocation = HawkManager.shouldUseLocation()
            // Example: start completed, a step finished, location on, so the supporting step is
            // inserted before the first pending step; with location off, the last finished step
            // goes to index 0.
            if (route.hasFinished) {
                // supportingStep!! throws when location use is on but the route has no supporting
                // step.
                val startPoint = if (shouldUseLocation) route.supportingStep!! else route.finishedList.last()
                // With location the start point goes before the first pending job, otherwise at the front
                val insertIndex = if (shouldUseLocation) scheduledList.indexOfFirst { !it.isCompleted }.let { if (it < 0) scheduledList.size else it } else 0
                startingSequence.add(startPoint.id)
                scheduledList.add(insertIndex, startPoint)
            } else {
                // Start completed but nothing finished: the start heads the starting sequence, and
                // a supporting step, if used, is added only as a job, not to the sequence.
                startingSequence.add(start.id)
                if (shouldUseLocation && route.supportingStep != null) {
                    // Example: [done, done, pending] gives index 2; if every step is completed,
                    // indexOfFirst returns -1 and the step is appended at the end.
                    val firstPendingIndex = scheduledList.indexOfFirst { !it.isCompleted }.let { if (it < 0) scheduledList.size else it }
                    scheduledList.add(firstPendingIndex, route.supportingStep!!)
                }
            }
        } else {
            startingSequence.add(start.id)
        }

        // Add end step if exists
        route.end?.let { endingSequence.add(it.id) }

        val jobList = buildJobList(scheduledList)
        // first() throws on an empty list; the departure comes from whatever step sits at index 0,
        // which is the inserted start point only when it landed there.
        val departureTime = calculateDepartureTime(scheduledList.first())

        return createOptimizationRequest(jobList, startingSequence, endingSequence, departureTime)
    }

    /**
     * Creates the final OptimizationRequest object.
     */
    private fun createOptimizationRequest(
        jobList: List<Job>,
        startSequence: List<String>,
        endSequence: List<String>,
        departureTime: String
    ): OptimizationRequest {
        // One vehicle with id "car" carries both sequences and the departure time; traffic and
        // U-turn flags are read from HawkManager per call, and any directionMode other than TIME
        // selects the distance profile list.
        return OptimizationRequest(
            jobs = jobList,
            vehicles = listOf(
                Vehicle(
                    "car",
                    VehicleProfile.from(route.vehicle),
                    start_sequence = startSequence,
                    end_sequence = endSequence,
                    earliest_start = departureTime,
                    earliest_start_index = 0,
                    direction_options = DirectionOptions(route.avoid, route.roadSide, HawkManager.allowUTurns)
                )
            ),
            options = Options(
                debug = false,
                traffic_enabled = HawkManager.trafficEnabled,
                optimization_profiles = if (route.directionMode == OptimizationMode.TIME) {
                    ListUtils.optimizeForTimeList
                } else {
                    ListUtils.optimizeForDistanceList
                }
            ),
            meta = RouteId(route.id)
        )
    }

    /**
     * Builds the list of jobs from the provided steps.
     */
    private fun buildJobList(jobSteps: List<Step>): List<Job> {
        // Produces one Job per step in the same order. Only steps whose task is a JobTask get a
        // time window, service time or priority, and the window is null when neither bound exists;
        // e.g. only an earliest time gives OptimizationTimeWindow(earliest, null). Priority is 1
        // for High and null for every other level.
        return jobSteps.map { step ->
            val jobTask: JobTask? = step.task as? JobTask
            val optimizationTimeWindow = jobTask?.let {
                val earliest = step.getEarliest(route, it)?.let { formatToIso8601(it) }
                val latest = step.getLatest(route, it)?.let { formatToIso8601(it) }
                if (earliest == null && latest == null) null else OptimizationTimeWindow(earliest, latest)
            }

            Job(
                time_window = optimizationTimeWindow,
                id = step.id,
                location = "${step.coordinate.lat},${step.coordinate.lng}",
                service_time = jobTask?.serviceTime,
                priority = if (jobTask?.priority == Priority.High) 1 else null
            )
        }
    }

    /**
     * Calculates the departure time based on the type of the step.
     */
    private fun calculateDepartureTime(departureStep: Step): String {
        // Scheduled departure times are written in the placemark's zone without an offset, while
        // fallbacks are UTC instants. If no time is found, the route's start time is used.
        return when (departureStep.task.kind) {
            // Start: the scheduled departure rendered in the start placemark's time zone, else the
            // time the route started.
            StepTaskKind.Start -> {
                route.scheduledDepartureTime?.let {
                    with(TimeModelSerializer) { it.toIso8601WithoutTimeZone(
                        route.start!!.task.placemark.timeZone?.name
                    ) }
                } ?: formatToIso8601(route.startedAt)
            }

            // Job: the scheduled departure in this step's placemark zone, else its completion
            // time; if both are missing, the trailing elvis falls back to route.startedAt.
            StepTaskKind.Job -> {
                route.scheduledDepartureTime?.let {
                    with(TimeModelSerializer) { it.toIso8601WithoutTimeZone(
                        departureStep.task.placemark.timeZone?.name
                    ) }
                } ?: departureStep.completedAt?.let { formatToIso8601(it) }
            }

            // Supporting steps ignore the scheduled departure time and use their completion
            // time.
            StepTaskKind.Supporting -> {
                departureStep.completedAt?.let { formatToIso8601(it) }
            }

            else -> formatToIso8601(route.startedAt)
        } ?: formatToIso8601(route.startedAt)
    }

    /**
     * Formats a Date object into an ISO 8601 string.
     */
    private fun formatToIso8601(date: Date): String {
        // ISO_INSTANT prints UTC with a trailing Z and adds fractional seconds only when present,
        // so these strings carry an explicit offset, unlike the scheduled times above.
        val utcZone = ZoneId.of("UTC")
        val zonedDateTime = date.toInstant().atZone(utcZone)
        return DateTimeFormatter.ISO_INSTANT.format(zonedDateTime)
    }
}
