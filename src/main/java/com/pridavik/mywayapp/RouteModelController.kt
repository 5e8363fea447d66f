/*
 * Edits and re-times the steps of the active route held by a RouteViewModel. Most edits follow one
 * cycle: getCurrentRoute decodes a fresh Route from the JSON stored on
 * routeViewModel.currentRoute, or loads it from HawkManager when there is no data. The method then
 * reorders or updates the steps, and updateRoute encodes the route back and hands it to
 * routeViewModel.updateRoute. startRoute starts instead from routeViewModel.routeCopy and rebuilds
 * step order, directions, ETAs and lateness from the optimizer response in
 * routeViewModel.optimizedRoute, while recalculateEta2 re-times a given route in following mode.
 * Lateness is in seconds: positive when a stop is reached before its earliest time, negative when
 * reached after its latest time.
 */
package com.pridavik.mywayapp

import android.content.ContentValues.TAG
import android.util.Log

import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Direction
import com.pridavik.mywayapp.models.step.enums.Error
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.task.JobTask
import com.pridavik.mywayapp.models.task.StepTask
import com.pridavik.mywayapp.optimization.OptimizationMainResponse
import com.pridavik.mywayapp.optimization.RouteStatus
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no route state of its own; every read and write goes through the RouteViewModel passed in.
 */
class RouteModelController(private val routeViewModel: RouteViewModel) : RouteModelControllerType {


    /**

    Add a Step to the Route

    @param step the Step to be added
    @param stepTaskKind the type of StepTaskKind to be added
    */
    override fun addStep(step: Step, stepTaskKind: StepTaskKind) {

        // Each call decodes a new Route, so the changes below reach the view model only through
        // updateRoute at the end.
        val route = getCurrentRoute()

        // When the route has no list yet, a new list is used and attached by setSteps below.
        var steps = route.steps ?: mutableListOf()

        when (stepTaskKind) {
            StepTaskKind.Job -> {
                // While the route is being followed or is completed, a new job becomes the active
                // stop only when no other step is already active.
                if (route.routeMode == RouteStatus.FOLLOWING_MODE || route.routeMode == RouteStatus.COMPLETED_MODE) {

                    if (route.steps?.any { it.isActive() } != true)
                        step.setActive(true)
                }

                if (steps.isEmpty()) {
                    steps.add(step)
                } else if (Route.hasEnd(route)) {

                    // Jobs go just before the end step, so the end stays last.
                    val ind = steps.indexOf(Route.end(route))

                    steps.add(ind, step)
                } else {
                    // Without an end, the job goes ahead of a tail whose length equals
                    // routeViewModel.skipList.size; e.g. 5 steps with 2 in skipList gives index 3.
                    steps.add(steps.size - routeViewModel.skipList.size, step)
                }
            }

            StepTaskKind.Start -> {
                if (steps.isEmpty()) {
                    steps.add(step)
                } else if (Route.hasStart(route)) {
                    // An existing start is replaced, so the route keeps a single start at index 0.
                    steps.removeIf { it.task.kind == StepTaskKind.Start }
                    steps.add(0, step)
                } else {
                    steps.add(0, step)
                }
            }

            else -> {

                if (steps.isEmpty()) {
                    steps.add(step)
                } else if (Route.hasEnd(route)) {
                    // The old end's index is read before every End step is removed, so the new
                    // step takes the old end's place; this branch handles every kind other than
                    // Job and Start.
                    val ind = steps.indexOf(Route.end(route))

                    steps.removeIf { it.task.kind == StepTaskKind.End }
                    steps.add(ind, step)
                } else {
                    steps.add(steps.size - routeViewModel.skipList.size, step)
                }
            }
        }

        route.setSteps(steps)
        updateRoute(route)
    }


    /**
     * Marks the step with the given id as skipped and moves it to the back of the list; in
     * following mode it also passes the active flag on. An id that matches no step reaches the
     * else branch and throws at step!!, whatever the mode.
     */
    override fun makeSkip(id: String) {

        val route = getCurrentRoute()

        // A copy of the list is reordered and then set back with setSteps.
        val steps = route.steps.orEmpty().toMutableList()

        val jobs = Route.jobs(route)

        val step = steps.find { it.id == id }

        step?.setSkipped()

        // index is -1 when the step is not one of the jobs; the try block below swallows the
        // resulting exception.
        val index = jobs.indexOf(step)

        if (step != null && route.routeMode == RouteStatus.FOLLOWING_MODE) {
            try {
                jobs[index].setActive(false)
            } catch (e: Exception) {
            }
            // The next step that is not completed, counted from just after the skipped one,
            // becomes active only when no job is left active.
            if (jobs.none { it.isActive() }) {

                // Find the next step to set active
                for (i in steps.indexOf(step) + 1 until steps.size) {
                    val nextStep = steps[i]
                    if (!nextStep.isCompleted()) {

                        steps[steps.indexOf(nextStep)].setActive(true)
                        break
                    }
                }
            }

            // Removing and re-adding puts the skipped step at the end of the list.
            steps.remove(step)
            steps.add(step)
            route.setSteps(steps)
            updateRoute(route)

        } else {
            steps.remove(step)
            steps.add(step!!)

            route.setSteps(steps)
            updateRoute(route)
        }
    }


    /**
     * Returns a Route decoded from the RouteDTO JSON on routeViewModel.currentRoute; if that has
     * no data, the active route from HawkManager is first stored on the view model and then
     * decoded instead.
     */
    private fun getCurrentRoute(): Route {
        val data = routeViewModel.currentRoute?.data
        val currentRoute = if (data == null) {
            // HawkManager.getActiveRoute() is called twice: once to store the route on the view
            // model and once to read the data decoded here.
            routeViewModel.currentRoute = HawkManager.getActiveRoute()
            RouteDTO.fromRouteDTO(
                GsonUtils.json.decodeFromString(RouteDTO.serializer(), HawkManager.getActiveRoute().data)
            )
        } else {
            RouteDTO.fromRouteDTO(GsonUtils.json.decodeFromString(RouteDTO.serializer(), data))
        }

        return currentRoute

    }

    /**
     * Writes the route back as RouteDTO JSON onto routeViewModel.currentRoute and passes the
     * converted result to routeViewModel.updateRoute; if currentRoute is null, nothing is stored
     * or passed on.
     */
    private fun updateRoute(route: Route) {

        val localRoute = routeViewModel.currentRoute

        val encoded = GsonUtils.json.encodeToString(RouteDTO.serializer(), RouteDTO.toRoutDto(route))
        localRoute?.setData(encoded)
        routeViewModel.currentRoute?.setData(localRoute?.data.toString())

        routeViewModel.currentRoute?.let { routeViewModel.updateRoute(it.toRoute()) }
    }

    /**
     * Rebuilds order and timing of routeViewModel.routeCopy from routeViewModel.optimizedRoute:
     * with isOptimized the first optimized route orders the scheduled steps, otherwise the last
     * route's segments time the existing order. It then chains directions and ETAs, sets lateness
     * against time windows, places the supporting stop and picks the active step in following
     * mode. It ends by storing the result through updateRoute. routeCopy and optimizedRoute must
     * be present, and so must the start step on reoptimization, or the !! throws.
     */
    fun startRoute(isOptimized: Boolean, isReoptimize: Boolean) {
        val route = routeViewModel.routeCopy!!
        // now is read once so the departure ETA and the active step's ETA use the same instant.
        val now = System.currentTimeMillis()
        val segments: List<OptimizationMainResponse.Segment>

        if (isReoptimize) {
            val startStep = Route.start(route)!!
            // On reoptimization with a completed start, each completed step is also marked
            // finished, so the isFinished filters below put it in the completed part.
            if (startStep.isCompleted()) {
                route.steps?.forEach { step ->
                    if (step.isCompleted()) {
                        step.setFinished()
                    }
                }
            }
        }

        if (isOptimized) {
            // Stops the optimizer dropped are skipped and given an Error with code 101 and an
            // empty message.
            if (routeViewModel.optimizedRoute!!.routes.first().dropped?.isNotEmpty() == true)
                for (droppedStep in routeViewModel.optimizedRoute!!.routes.first().dropped!!) {
                    route.steps?.find { it.id == droppedStep.id }?.let { step ->
                        step.setSkipped()
                        step.setError(Error("", 101))
                    }
                }
            // Finished steps are ordered by earliestCompletedTime, with the start moved to the
            // front if it is among them.
            val completed = route.steps!!.filter { it.isFinished() }.sortedBy { it.earliestCompletedTime }.toMutableList()
            if (completed.contains(Route.start(route))) {
                completed.removeAt(completed.indexOf(Route.start(route)))
                Route.start(route)?.let { completed.add(0, it) }
            }
            val naming = mutableListOf<Step>()
            naming.addAll(route.steps!!.filter { it.isScheduled() })
            val skipped = route.steps!!.filter { it.isSkipped() }
            segments = routeViewModel.optimizedRoute!!.routes.first().segments
            // Scheduled steps follow the order of the segments that lead to them; a step that no
            // segment ends at gets -1 and sorts first.
            val sorted = ArrayList(naming.sortedBy { step ->
                segments.indexOfFirst { it.to == step.id }
            })
            route.setSteps((completed + sorted + skipped).toMutableList())
        } else {
            // Without optimization, dropped stops are skipped without an error and the step order
            // is left as it is.
            if (routeViewModel.optimizedRoute!!.routes.last().dropped?.isNotEmpty() == true)
                for (droppedStep in routeViewModel.optimizedRoute!!.routes.last().dropped!!) {
                    route.steps?.find { it.id == droppedStep.id }?.setSkipped()
                }
            segments = routeViewModel.optimizedRoute!!.routes.last().segments
        }

        // The completed, scheduled and skipped parts are recomputed from the current order; here
        // the completed part keeps list order instead of being sorted by time.
        val completed = route.steps!!.filter { it.isFinished() }.toMutableList()
        if (completed.contains(Route.start(route))) {
            completed.removeAt(completed.indexOf(Route.start(route)))
            Route.start(route)?.let { completed.add(0, it) }
        }
        val naming: MutableList<Step> = route.steps!!.filter { it.isScheduled() }.toMutableList()
        val skipped = route.steps!!.filter { it.isSkipped() }

        // The first scheduled step gets the scheduled departure time, or now; the catch covers an
        // empty scheduled list, where first() throws.
        try {
            if (route.scheduledDepartureTime != null)
                naming.first().eta =
                    TimeModelSerializer.toDate(route.scheduledDepartureTime!!)
            else
                naming.first().eta = Date(now)
        } catch (e: Exception) {
        }

        // With completed steps, naming[0] becomes the origin of the first segment: the supporting
        // stop on reoptimization, or the last completed stop when there is no supporting stop. A
        // prepended origin keeps its own eta, since the departure time was set before it was
        // added.
        if (completed.isNotEmpty()) {
            if (routeViewModel.supportingStop != null) {
                if (isReoptimize)
                    naming.add(0, routeViewModel.supportingStop!!)
                else
                    route.steps!!.add(Route.firstUncompletedStopIndex(route), routeViewModel.supportingStop!!)
            } else {
                naming.add(0, Route.lastCompletedStop(route)!!)
            }
        } else {
            if (routeViewModel.supportingStop != null && !isReoptimize && HawkManager.getLocationEnabled()) {
                val index = Route.firstUncompletedStopIndex(route)
                route.steps!!.add(index, routeViewModel.supportingStop!!)
            }
        }

        // Segment i-1 leads from naming[i-1] to naming[i], so each step gets a Direction from the
        // previous step and an ETA built from it; indexes past the end of naming are passed over.
        for (index in 1..segments.size) {
            when {
                index < naming.size && index - 1 < segments.size -> {
                    naming[index].setDirection(
                        Direction(
                            naming[index - 1].id,
                            segments[index - 1].time,
                            segments[index - 1].distance,
                            segments[index - 1].geometry
                        )
                    )

                    val serviceTime: Int
                    val latenessTime: Int

                    val task = naming[index - 1].task
                    val step = naming[index - 1]

                    if (task is JobTask) {
                        serviceTime = task.serviceTime ?: 0
                        // Only positive lateness of the previous job, meaning it was reached
                        // before its earliest time, delays the next stop as waiting.
                        latenessTime = if ((step.lateness ?: 0) > 0) step.lateness ?: 0 else 0
                    } else {
                        serviceTime = 0
                        latenessTime = 0
                    }

                    // ETA in milliseconds is the previous eta plus leg time, service time and
                    // waiting, all in seconds; e.g. previous eta 10:00:00, segment 600 s, service
                    // 300 s and no waiting gives 10:15:00.
                    val eta = naming[index - 1].eta!!.time + (segments[index - 1].time + serviceTime + latenessTime) * 1000
                    naming[index].setEta(Date(eta))

                    when (val currentStop = naming[index].task) {
                        is JobTask -> {
                            when {
                                // If the ETA is before the earliest time, lateness is the positive
                                // wait, e.g. earliest 10:30 against ETA 10:15 gives 900;
                                // otherwise, if it is after the latest time, it is negative, e.g.
                                // latest 10:00 against 10:15 gives -900.
                                currentStop.earliestTime != null && currentStop.latestTime != null -> {
                                    val earliest = naming[index].getEarliest(WeakReference(route), currentStop)!!
                                    if (earliest > Date(eta)) {
                                        naming[index].setLateness(getDifferenceInSeconds(naming[index].getEarliest(WeakReference(route), currentStop)!!, Date(eta)))
                                    } else {
                                        val latest = naming[index].getLatest(WeakReference(route), currentStop)!!
                                        if (latest < Date(eta)) {
                                            naming[index].setLateness(getDifferenceInSeconds(naming[index].getLatest(WeakReference(route), currentStop)!!, Date(eta)))
                                        }
                                    }
                                }
                                currentStop.earliestTime != null -> {
                                    val earliest = naming[index].getEarliest(WeakReference(route), currentStop)!!
                                    if (earliest > Date(eta)) {
                                        naming[index].setLateness(getDifferenceInSeconds(naming[index].getEarliest(WeakReference(route), currentStop)!!, Date(eta)))
                                    }
                                }
                                currentStop.latestTime != null -> {
                                    val latest = naming[index].getLatest(WeakReference(route), currentStop)!!
                                    if (latest < Date(eta)) {
                                        naming[index].setLateness(getDifferenceInSeconds(naming[index].getLatest(WeakReference(route), currentStop)!!, Date(eta)))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A last completed stop prepended only as the first segment's origin is dropped here,
        // since it is already in the completed part; a start in that place stays.
        if (naming.first() == Route.lastCompletedStop(route) && !naming.first().isStart()) {
            naming.removeAt(0)
        }

        route.setSteps((completed + naming + skipped).toMutableList())

        // Flags are cleared so that only the step picked below is active and no dashed line
        // carries over.
        route.steps?.forEach {
            it.setActive(false)
            it.setHasDashLine(false)
        }


        if (route.routeMode == RouteStatus.FOLLOWING_MODE) {
            try {
                // The active step is the start if it is not completed; otherwise it is the first
                // step that is neither completed nor the start, and its ETA is reset to now plus
                // its leg time. Failures such as no such step or a null direction are swallowed,
                // and a failure before setActive leaves no step active.
                if (!route.start!!.isCompleted()) {
                    route.start!!.setActive(true)
                } else {
                    val uncompleted = route.steps?.firstOrNull { !(it.isCompleted() || it.isStart()) }
                    val idx = route.steps?.indexOfFirst { it == uncompleted }
                    route.steps!![idx!!].setActive(true)
                    route.steps!![idx].setEta(Date(now + route.steps!![idx].direction!!.time * 1000))
                }
            } catch (_: Exception) {
            }
        } else {
            // Any mode other than following, completed included, is set to editing.
            route.setRouteMode(RouteStatus.EDITING_MODE)
        }

        // On reoptimization every Supporting step is removed, and the supporting stop goes right
        // after the last finished step, or at index 0 if none is finished. Otherwise the
        // supporting stop is moved to the first uncompleted stop's index.
        if (isReoptimize && routeViewModel.supportingStop != null) {
            route.steps!!.removeIf { it.task.kind == StepTaskKind.Supporting }
            val lastActiveStepIndex = route.steps!!.indexOfLast { it.isFinished() }
            route.steps!!.add(lastActiveStepIndex + 1, routeViewModel.supportingStop!!)
        } else if (!isReoptimize && routeViewModel.supportingStop != null) {
            route.steps!!.remove(routeViewModel.supportingStop)
            val index = Route.firstUncompletedStopIndex(route)
            route.steps!!.add(index, routeViewModel.supportingStop!!)
        }

        // Each step with negative lateness, meaning arrival after its latest time, is reported by
        // id through setErrorToSelectedOption.
        if (route.steps?.find { it.lateness != null && it.lateness!! < 0 } != null) {
            val steps = arrayListOf<String>()
            route.steps?.forEach {
                if (it.lateness != null && it.lateness!! < 0)
                    steps.add(it.id)
            }
            steps.forEach { routeViewModel.setErrorToSelectedOption(it) }
        }

        // The result is written to currentRoute, not back to routeCopy.
        updateRoute(route)
    }

    /**
     * Returns date1 minus date2 in whole seconds, truncated toward zero by TimeUnit; e.g.
     * 10:30:00.900 minus 10:15:00 gives 900, and swapping the arguments gives -900.
     */
    fun getDifferenceInSeconds(date1: Date, date2: Date): Int {
        val diffInMillis = date1.time - date2.time
        return TimeUnit.MILLISECONDS.toSeconds(diffInMillis).toInt()
    }

    /**
     * In following mode, re-times each entry of Route.scheduledList from the one before it and
     * sets its lateness and dashed-line flag; in every mode the route is then stored through
     * updateRoute. The list is fetched afresh for each read and write, and entry index is taken to
     * be the same step as scheduledRoute.
     */
    fun recalculateEta2(route: Route) {
        val uncontiniouseStopIndex = Route.firstUncontiniouseStop(route)
        if (route.routeMode == RouteStatus.FOLLOWING_MODE)
            Log.d(TAG, "recalculateEta2: ")
        var serviceTime: Int
        var latenessTime: Int
        if (route.routeMode == RouteStatus.FOLLOWING_MODE) {
            Route.scheduledList(route).forEachIndexed { index, scheduledRoute ->
                serviceTime = 0
                latenessTime = 0
                // Recomputed on each pass; a value of 0 counts as no such stop here, as 0 does for
                // uncontiniouseStopIndex.
                val firstAfterUncompleted = Route.firstCompletedStopAfterUncompleted(route)

                if (index > 0) {

                    val task = Route.scheduledList(route)[index - 1].task
                    val step = Route.scheduledList(route)[index - 1]
                    val currentTask = Route.scheduledList(route)[index].task
                    if (task is JobTask) {
                        serviceTime = 0
                        latenessTime = 0
                        serviceTime = task.serviceTime ?: 0

                        // As in startRoute, only positive lateness of the previous job is added as
                        // waiting.
                        if ((step.lateness ?: 0) > 0) latenessTime =
                            step.lateness ?: 0

                        // If either ETA is missing, the entry keeps its ETA, lateness and dash
                        // flag.
                        if (step.eta != null && scheduledRoute.eta != null) {

                            // Stops after a gap in the completed order are drawn with a dashed line
                            if (
                                (firstAfterUncompleted != 0 && firstAfterUncompleted <= index) ||
                                uncontiniouseStopIndex <= index && uncontiniouseStopIndex != 0
                            ) {
                                when {
                                    // This branch takes priority over the completion-time branch,
                                    // so once firstAfterUncompleted is nonzero and at or before
                                    // index, the ETA chains from the previous ETA even when that
                                    // step is completed.
                                    firstAfterUncompleted != 0 && firstAfterUncompleted <= index -> {
                                        val tempETA =
                                            step.eta!!.time + (serviceTime + scheduledRoute.direction!!.time + latenessTime) * 1000
                                        Route.scheduledList(route)[index].setLateness(
                                            calculateLateness(
                                                route,
                                                currentTask,
                                                Date(tempETA),
                                                index
                                            )
                                        )
                                        Route.scheduledList(route)[index].setEta(Date(tempETA))
                                    }
                                    // When the previous step is completed and index equals
                                    // Route.firstUncompletedCompletedStop(route), the ETA starts
                                    // from the actual completion time plus leg time, with no
                                    // service or waiting; e.g. completed at 09:50:00 with a 600 s
                                    // leg gives 10:00:00.
                                    step.isCompleted() && index == Route.firstUncompletedCompletedStop(
                                        route
                                    ) -> {
                                        val tempETA =
                                            step.completedAt!!.time + scheduledRoute.direction!!.time * 1000
                                        Route.scheduledList(route)[index].setLateness(
                                            calculateLateness(
                                                route,
                                                currentTask,
                                                Date(tempETA),
                                                index
                                            )
                                        )
                                        Route.scheduledList(route)[index].setEta(Date(tempETA))
                                    }
                                    else -> {
                                        val tempETA =
                                            step.eta!!.time + (serviceTime + scheduledRoute.direction!!.time + latenessTime) * 1000
                                        Route.scheduledList(route)[index].setLateness(
                                            calculateLateness(
                                                route,
                                                currentTask,
                                                Date(tempETA),
                                                index
                                            )
                                        )
                                        Route.scheduledList(route)[index].setEta(Date(tempETA))
                                    }
                                }
                                Route.scheduledList(route)[index].setHasDashLine(true)
                            } else {
                                if (step.isCompleted() && index == Route.firstUncompletedCompletedStop(
                                        route
                                    )
                                ) {
                                    val tempETA =
                                        step.completedAt!!.time + scheduledRoute.direction!!.time * 1000
                                    Route.scheduledList(route)[index].setLateness(
                                        calculateLateness(
                                            route,
                                            currentTask,
                                            Date(tempETA),
                                            index
                                        )
                                    )
                                    Route.scheduledList(route)[index].setEta(Date(tempETA))
                                } else {
                                    val tempETA =
                                        step.eta!!.time + (serviceTime + scheduledRoute.direction!!.time + latenessTime) * 1000
                                    Route.scheduledList(route)[index].setLateness(
                                        calculateLateness(
                                            route,
                                            currentTask,
                                            Date(tempETA),
                                            index
                                        )
                                    )
                                    Route.scheduledList(route)[index].setEta(Date(tempETA))
                                }
                                Route.scheduledList(route)[index].setHasDashLine(false)
                            }

                        }
                    } else {
                        // Previous stop is not a job: count from the completed start
                        val step = Route.start(route)!!
                        // If the start is not completed, the entry is left unchanged.
                        if (step.isCompleted()) {
                            val tempETA =
                                step.completedAt!!.time + (scheduledRoute.direction!!.time
                                    .toInt() * 1000)

                            Route.scheduledList(route)[index].setLateness(
                                calculateLateness(
                                    route,
                                    currentTask,
                                    Date(tempETA),
                                    index
                                )
                            )
                            Route.scheduledList(route)[index].setEta(Date(tempETA))
                        }
                    }
                } else {
                    // The first entry has no previous stop and is never drawn dashed.
                    Route.scheduledList(route)[index].setHasDashLine(false)
                }
            }
            updateRoute(route)
        } else {
            updateRoute(route)
        }

    }

    private fun makeSkipDropppedStops() {
        routeViewModel.optimizedRoute!!.routes.first().dropped!!.forEach { droppedStep ->
            val id = droppedStep.id
        }
    }

    /**
     * Returns lateness in seconds for the step at index of Route.scheduledList against its JobTask
     * window, by the same rules as startRoute: positive when eta is before the earliest time,
     * negative when after the latest. It returns null for a non-job stop, a job with no window or
     * an eta inside the window, and recalculateEta2 passes that null straight to setLateness.
     */
    private fun calculateLateness(
        route: Route,
        currentStop: StepTask,
        eta: Date,
        index: Int
    ): Int? {
        if (currentStop is JobTask) {
            if (currentStop.earliestTime != null && currentStop.latestTime != null) {
                val earliest =
                    Route.scheduledList(route)[index].getEarliest(WeakReference(route), currentStop)!!
                // Earliest is checked first, so with both bounds set, a too-early eta never
                // reaches the latest check.
                if (earliest > eta) {
                    return getDifferenceInSeconds(
                        Route.scheduledList(route)[index].getEarliest(
                            WeakReference(route),
                            currentStop
                        )!!, eta
                    )
                } else {
                    val latest =
                        Route.scheduledList(route)[index].getLatest(WeakReference(route), currentStop)!!
                    if (latest < eta) {
                        return getDifferenceInSeconds(
                            Route.scheduledList(route)[index].getLatest(
                                WeakReference(route),
                                currentStop
                            )!!, eta
                        )
                    }
                }

            } else if (currentStop.earliestTime != null) {
                val earliest =
                    Route.scheduledList(route)[index].getEarliest(WeakReference(route), currentStop)!!
                if (earliest > eta) {
                    return getDifferenceInSeconds(
                        Route.scheduledList(route)[index].getEarliest(
                            WeakReference(route),
                            currentStop
                        )!!, eta
                    )
                }
            } else if (currentStop.latestTime != null) {
                val latest =
                    Route.scheduledList(route)[index].getLatest(WeakReference(route), currentStop)!!
                if (latest < eta) {
                    return getDifferenceInSeconds(
                        Route.scheduledList(route)[index].getLatest(
                            WeakReference(route),
                            currentStop
                        )!!, eta
                    )
                }
            }
        }
        return null
    }


}
