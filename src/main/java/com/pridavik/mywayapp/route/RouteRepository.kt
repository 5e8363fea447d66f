/*
 * Keeps the route being worked on in memory as a StateFlow and writes every change to it through
 * the data access object. Each mutating method reads the current route from activeRoute, builds a
 * new step list with copy or deepCopy, and passes the result to the private update. update stores
 * the route first and then publishes it on the main dispatcher, so observers only see values that
 * are already saved. Steps are kept in the order finished, scheduled, skipped; schedule,
 * reOptimize and reverseStopsOrder rebuild that order explicitly. The setters for route settings
 * also write the choice to user preferences.
 */
package com.pridavik.mywayapp.route

import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.db.entities.toStartStep
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.route.withEtaRecalculated
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.CompletionStates
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.isCompleted
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.models.step.replace
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.now
import com.pridavik.mywayapp.utils.date.toTimeModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own coroutine scope. Its active route is loaded synchronously while the
 * instance is built, so injecting it blocks the constructing thread until the DAO returns.
 */
class RouteRepository @Inject constructor(
    val preferences: IUserPreferences,
    private val dao: IRouteDataAccessObject,
    private val stringProvider: StringProvider,
) : IRouteRepository, CoroutineScope {
    /**
     * A SupervisorJob means a failing child coroutine does not cancel its siblings or the scope
     * itself.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Coroutines launched on this repository run on the Default dispatcher under the supervisor
     * job.
     */
    override val coroutineContext: CoroutineContext =
        job + Dispatchers.Default

    /**
     * runBlocking makes the flow start from the stored active route instead of a placeholder, at
     * the cost of blocking construction.
     */
    private val _activeRoute: MutableStateFlow<Route> = MutableStateFlow(runBlocking {
        dao.getActiveRoute()
    })

    /**
     * Read-only view for observers; the only writer is update, which assigns _activeRoute.
     */
    override val activeRoute: StateFlow<Route> = _activeRoute.asStateFlow()
    /**
     * These counts are read straight from the DAO's flows and do not depend on _activeRoute, so
     * they also reflect routes that are not active.
     */
    override val draftOrActivesRouteCount: Flow<Int> = dao.draftOrActiveRoutesCount()
    override val completedRoutesCount: Flow<Int> = dao.completedRoutesCount()
    override val allRoutesSize: Flow<Int> = dao.allRoutesCount()

    /**
     * The route is stored and published as given, which makes it the active route whatever its id
     * is.
     */
    override suspend fun applyOptimized(
        route: Route
    ) {
        update(route)
    }

    /**
     * Only the direction and dash-line flag of each step are reset; order, groups and states are
     * kept. The route passed in, not necessarily the current one, becomes active.
     */
    override suspend fun clearAllDirection(
        route: Route,
    ) {
        val steps = route.steps.map {
            it.copy(
                direction = null,
                hasDashLine = false
            )
        }
        val updatedRoute = route.deepCopy(
            steps = steps
        )
        update(updatedRoute)
    }

    override suspend fun getDraftRoutes(offset: Int, limit: Int) =
        dao.getDraftRoutes(offset, limit)

    override suspend fun getAllRoutes() =
        dao.getAllRoutes()


    override suspend fun getCompletedRoutes(offset: Int, limit: Int) =
        dao.getCompletedRoutes(offset, limit)

    /**
     * Only a route whose id matches the active one goes through update and changes the flow. Any
     * other route is written to storage alone, so editing a background route never replaces the
     * active one.
     */
    override suspend fun updateRoute(
        route: Route
    ) {
        if (route.id == activeRoute.value?.id) {
            update(route)
        } else {
            dao.updateRoute(route)
        }
    }

    /**
     * Only the stored row is removed; _activeRoute is not touched, even if the id belongs to the
     * active route.
     */
    override suspend fun deleteRoute(
        id: String
    ) {
        dao.deleteRouteById(id)
    }

    /**
     * The new route's id is recorded as the active id in Hawk before update stores and publishes
     * it.
     */
    override suspend fun createNewRoute() {
        // This keeps a running count of routes in Hawk; the first route (made at startup) is 1.
        Hawk.put("routeSize", HawkManager.getRouteSize() + 1)
        var route = Route.newEmptyRoute(
            preferences = preferences
        )
        // With the "date" naming style the route gets a dated name made unique against every
        // stored route name; otherwise the name from newEmptyRoute is kept.
        if (HawkManager.getNamingStyle() == "date") {
            generateUniqueName()
            route = route.deepCopy(name = generateUniqueName())
        }
        HawkManager.putActiveRouteId(route.id)
        update(
            route
        )
    }


    /**
     * The DAO write comes before the StateFlow assignment, and the assignment is switched to Main.
     * The same route is returned so that callers such as addStop and removeSupporting can return
     * what was stored.
     */
    private suspend fun update(
        route: Route
    ): Route {
        dao.updateRoute(route)
        withContext(Dispatchers.Main) { _activeRoute.value = route }
        return route
    }

    /**
     * The name is built from the naming template and today's date. If that name is taken, " (n)"
     * is appended, with n counting up from 1 until it is unused. For example, if the template
     * gives T and both T and "T (1)" exist, the result is "T (2)".
     */
    private suspend fun generateUniqueName(): String {
        val usedNames = dao.getAllRoutesName().toSet()
        var name = stringProvider.getRouteNamingTemplate(currentDateString)
        var counter = 1
        while (usedNames.contains(name)) {
            name = stringProvider.getRouteNamingTemplate(currentDateString) + " ($counter)"
            counter++
        }

        return name
    }

    /**
     * A new formatter is built on every read, using the default locale. Month, day and two-digit
     * year are each zero-padded and separated by slashes.
     */
    val currentDateString: String
        get() {
            val date = Date()
            val format = SimpleDateFormat("MM/dd/yy")
            return format.format(date)
        }

    /**
     * The mode is written both to preferences and to the active route's directionMode. The steps
     * are left unchanged.
     */
    override suspend fun setOptimizationMode(
        optimizationMode: OptimizationMode
    ) {
        val route = activeRoute.value!!
        preferences.optimizationMode = optimizationMode
        update(
            route.deepCopy(
                directionMode = optimizationMode,
            )
        )
    }

    override suspend fun setRoadSide(
        roadSide: RoadSide
    ) {
        preferences.roadSide = roadSide
        update(
            activeRoute.value!!.deepCopy(
                roadSide = roadSide
            )
        )
    }

    override suspend fun setRoadRestrictions(
        restrictions: List<RoadRestriction>
    ) {
        preferences.setRoadRestriction(restrictions)

        update(
            activeRoute.value!!.deepCopy(
                avoid = restrictions
            )
        )
    }

    override suspend fun setVehicle(
        vehicle: Vehicle
    ) {
        preferences.vehicle = vehicle
        update(
            activeRoute.value!!.deepCopy(
                vehicle = vehicle
            )
        )
    }

    /**
     * Passing null clears the scheduled departure. startRouteForStartButton checks for that null,
     * and makeArrived also resets the value to null.
     */
    override suspend fun setScheduledDepartureTime(date: Date?) {

        update(
            activeRoute.value!!.deepCopy(
                scheduledDepartureTime = date?.toTimeModel()
            )
        )
    }

    /**
     * A fresh UUID is used so the import never overwrites the route it came from. Its name is made
     * unique against all stored routes, both timestamps are set to now, and the imported route
     * becomes active.
     */
    override suspend fun import(route: Route) {
        val newId = java.util.UUID.randomUUID().toString()
        val existingRoutes = dao.getAllRoutes()
        val newName: String = generateUniqueRouteName(existingRoutes, route.name)
        update(
            route.deepCopy(
                id = newId,
                name = newName,
                updatedAt = now(),
                createdAt = now(),
            )
        )
    }

    /**
     * When unique is true, every existing attachment of the same kind is dropped first, so at most
     * one of that kind remains. The new attachment always goes at the end of the list. An unknown
     * stepId leaves the steps as they are, but the route is still saved again.
     */
    override suspend fun addAttachment(
        stepId: String,
        attachment: Attachment,
        unique: Boolean,
    ) {
        val route = activeRoute.value!!
        val steps = route.steps.map {
            if (it.id == stepId) {
                val newAttachments = if (unique) it.attachments.filter { existing ->
                    existing.kind != attachment.kind
                } else it.attachments
                it.withAttachments(newAttachments + attachment)
            } else it
        }
        update(
            route.deepCopy(
                steps = steps
            )
        )
    }

    /**
     * The step's whole attachment list is replaced with the given one, including with an empty
     * list.
     */
    override suspend fun setAttachments(
        stepId: String,
        attachments: List<Attachment>
    ) {
        val route = activeRoute.value!!
        val steps = route.steps.map {
            if (it.id == stepId) it.withAttachments(attachments) else it
        }
        update(
            route.deepCopy(
                steps = steps
            )
        )
    }

    /**
     * Every attachment of the given kind is removed from the matching step, not just the first
     * one.
     */
    override suspend fun removeAttachment(
        stepId: String,
        kind: AttachmentKind
    ) {
        val route = activeRoute.value!!
        val steps = route.steps.map {
            if (stepId == it.id) it.withAttachments(
                it.attachments.filter { existing ->
                    existing.kind != kind
                }
            ) else it
        }

        update(
            route.deepCopy(
                steps = steps
            )
        )
    }

    /**
     * The step list is replaced wholesale and ETAs are recalculated for the new order before the
     * route is stored.
     */
    override suspend fun updateSteps(steps: List<Step>) {

        val newRoute = activeRoute.value!!.deepCopy(
            steps = steps
        )

        update(newRoute.withEtaRecalculated())
    }

    /**
     * The matching step is replaced in place. ETAs are not recalculated, and if no step has that
     * id, nothing is stored.
     */
    override suspend fun updateStep(
        selectedStep: Step
    ) {

        val route = activeRoute.value ?: return

        val newSteps = route.steps.toMutableList()
        val stepIndex = newSteps.indexOfFirst { it.id == selectedStep.id }

        if (stepIndex != -1) {

            newSteps[stepIndex] = selectedStep

            val newRoute = route.deepCopy(
                steps = newSteps
            )

            update(newRoute)
        }
    }

    override suspend fun setCurrentRouteName(
        name: String
    ) {
        update(
            activeRoute.value!!.deepCopy(
                name = name
            )
        )
    }

    /**
     * The route goes back to DRAFT. Dash lines and completion states are cleared from every step,
     * while groups and order are kept.
     */
    override suspend fun edit() {
        val route = activeRoute.value!!
        val steps = route.steps.toMutableList()

        route.steps.forEach {
            steps.replace(it, it.copy(hasDashLine = false, completionStates = emptyList()))
        }

        update(
            route.deepCopy(
                state = RouteState.DRAFT.definition,
                steps = steps.toList()
            )
        )
    }

    /**
     * Jobs without a tracking id get the lowest free "_N". Each new id is added to the set, and
     * the counter never moves back. For example, with jobs holding "_1" and "_3" and two jobs
     * without an id, the first gets "_2" and the second "_4". The updated route is both stored and
     * returned.
     */
    override suspend fun assignTrackingId(): Route {
        val route = activeRoute.value!!
        val steps = route.steps.toMutableList()
        val trackingIds = steps.mapNotNull {
            (it.task as? JobTask)?.trackingId
        }.toMutableSet()
        var counter = 1

        steps.forEachIndexed { index, step ->
            if (step.task is JobTask) {
                if (step.task.trackingId == null) {
                    // Pick the lowest "_N" id not used by any other job
                    while (trackingIds.contains("_$counter")) {
                        counter++
                    }

                    trackingIds.add("_$counter")

                    steps[index] = step.copy(
                        task = step.task.withTrackingId("_$counter")
                    )
                }
            }
        }

        val newRoute = route.deepCopy(
            steps = steps.toList()
        )

        update(newRoute)

        return newRoute
    }

    /**
     * Only steps that are neither jobs nor supporting are kept, and the route is set back to
     * DRAFT.
     */
    override suspend fun deleteAllJobs() {
        val route = activeRoute.value!!
        val steps = route.steps.filter {
            !it.isJob && !it.isSupporting()
        }
        update(
            route.deepCopy(
                state = RouteState.DRAFT.definition,
                steps = steps
            )
        )
    }

    /**
     * Every existing supporting step is removed before the new one is inserted through
     * addStepToRoute. The result is only returned; it is not passed to update here, so storing it
     * is left to the caller.
     */
    override suspend fun updateSupporting(
        supportingStep: Step
    ) : Route {
        val route = activeRoute.value!!
        val steps = route.steps.filter {
            !it.isSupporting()
        }
        return addStepToRoute(
            route.deepCopy(
                steps = steps
            ),
            supportingStep
        )
    }

    /**
     * Unlike updateSupporting, this removes every supporting step and also stores and publishes
     * the result.
     */
    override suspend fun removeSupporting() : Route {
        val route = activeRoute.value!!
        val steps = route.steps.filter {
            !it.isSupporting()
        }
        return update(
            route.deepCopy(
                steps = steps
            )
        )
    }

    /**
     * ETAs are recalculated only when the route is active; a draft just loses the step.
     */
    override suspend fun deleteStop(id: String) {
        val route = activeRoute.value!!
        val updateRoute: Route
        if (route.isActive) {
            updateRoute = route.deepCopy(
                steps = route.steps.filter { it.id != id }
            ).withEtaRecalculated()
        } else {
            val steps = route.steps.filter {
                it.id != id
            }
            updateRoute = route.deepCopy(
                steps = steps,
            )
        }

        update(updateRoute)
    }

    /**
     * Ids that match no step are ignored. The route is saved without recalculating ETAs.
     */
    override suspend fun deleteStops(stopIds: Set<String>) {
        val route = activeRoute.value!!

        val steps = activeRoute.value!!.steps.filter {
            it.id !in stopIds
        }


        val updateRoute = route.deepCopy(
            steps = steps,
        )

        update(
            updateRoute,
        )
    }

    /**
     * A placemark without an id does nothing. Every step whose task uses that placemark id is
     * removed, so several steps at the same place disappear together.
     */
    override suspend fun deleteStop(placeMark: Placemark) {
        val id = placeMark.id ?: return

        val route = activeRoute.value!!
        val steps = route.steps.toMutableList()

        steps.removeIf {
            it.task.placemark.id == id
        }

        update(route.deepCopy(steps = steps))
    }

    override suspend fun deleteStops(placeMarks: List<Placemark>) {
        val route = activeRoute.value!!

        // Placemarks with a null id are dropped here, so they never match a step.
        val removePlacemarkIdSet = placeMarks.mapNotNull { it.id }.toSet()

        val steps = route.steps.toMutableList().apply {
            removeIf {
                it.task.placemark.id in removePlacemarkIdSet
            }
        }

        val updateRoute = route.deepCopy(
            steps = steps
        )
        update(updateRoute)
    }


    /**
     * The new end step is appended. It replaces an existing EndTask only if that task is the very
     * last step, since only the last position is checked.
     */
    override suspend fun createEndTask(
        placeMark: Placemark,
    ) {
        val route = activeRoute.value!!
        val step: Step = placeMark.toEndStep()
        val steps = route.steps.toMutableList()
        if (steps.lastOrNull()?.task is EndTask) {
            steps.removeAt(steps.lastIndex)
        }
        steps.add(step)
        update(
            route.deepCopy(
                steps = steps.toList()
            )
        )
    }

    /**
     * The new start step goes to index 0. It replaces an existing StartTask only if that task is
     * currently first.
     */
    override suspend fun createStartTask(
        placeMark: Placemark
    ) {
        val route = activeRoute.value!!

        val step: Step = placeMark.toStartStep()
        val steps = route.steps.toMutableList()
        if (steps.firstOrNull()?.task is StartTask) {
            steps.removeAt(0)
        }
        steps.add(0, step)
        update(
            route.deepCopy(
                steps = steps.toList()
            )
        )
    }

    /**
     * Works out where a step belongs by its task kind and returns a new route without storing it.
     * For that reason addStops can chain several insertions before a single update.
     */
    private fun addStepToRoute(
        route: Route,
        step: Step,
    ): Route {
        val steps = route.steps.toMutableList()
        when (step.task.kind) {
            StepTaskKind.Job -> {
                // A job added to a route that is not a draft and has no active stop becomes the
                // active stop itself.
                val newStep = if (route.isDraft.not() && route.hasActiveStop.not()) {
                    step.active()
                } else step
                if (steps.isEmpty()) {
                    steps.add(newStep)
                } else if (route.hasEnd) {
                    // Jobs go right before the end step. Without an end, they go before the
                    // trailing skipped block. For example, with 5 steps of which 2 are skipped,
                    // the job is inserted at index 3.
                    steps.add(steps.indexOf(route.end), newStep)
                } else {
                    steps.add(
                        index = steps.size - route.skippedList.size,
                        newStep
                    )
                }
            }

            // Every existing start step is removed and the new one is put first.
            StepTaskKind.Start -> {
                if (steps.isEmpty()) {
                    steps.add(step)
                } else {
                    if (route.hasStart) {
                        steps.removeIf {
                            it.isStart
                        }
                    }

                    steps.add(0, step)
                }
            }

            // Supporting steps go in front of the first uncompleted stop, as reported by the
            // route.
            StepTaskKind.Supporting -> {
                steps.add(
                    index = route.getFirstUncompletedStopIndex(),
                    element = step,
                )
            }

            else -> {
                // Any other kind, such as an end step, takes the place of the current end. The
                // end's index is read before the old end is removed, so with the end at index 4
                // the new step is inserted back at index 4. Without an end, the step goes before
                // the skipped block.
                if (steps.isEmpty()) {
                    steps.add(step)
                } else {
                    if (route.hasEnd) {

                        val endIndex = steps.indexOf(route.end)
                        steps.removeIf {
                            it.isEnd
                        }

                        steps.add(endIndex, step)
                    } else {
                        steps.add(
                            index = steps.size - route.skippedList.size,
                            step
                        )
                    }
                }
            }
        }

        return route.deepCopy(
            steps = steps
        )
    }

    /**
     * Each step is placed against the route already holding the previous ones. Only the final
     * result is stored, so there is one DAO write and one emission.
     */
    override suspend fun addStops(steps: List<Step>): Route {
        var route: Route = activeRoute.value!!

        steps.forEach { step ->
            route = addStepToRoute(route, step)
        }

        return update(route)
    }

    override suspend fun addStop(
        step: Step
    ): Route {
        return update(
            addStepToRoute(
                activeRoute.value!!,
                step
            )
        )
    }

    /**
     * The route is stored and published unchanged; neither its state nor its steps are altered.
     */
    override suspend fun makeActive(
        route: Route,
    ) {
        update(route)
    }

    /**
     * Marks the step as skipped and moves it to the end of the list. On an active route with no
     * active job, the first uncompleted step after the skipped one's position becomes active
     * first. Unknown ids still cause a save with ETAs recalculated.
     */
    override suspend fun skip(id: String) {
        val route = activeRoute.value!!

        val newSteps = route.steps.toMutableList()
        val skippedStop = newSteps.firstOrNull {
            it.id == id
        }?.skipped()
        if (skippedStop != null) {
            if (route.isActive && route.jobs.none { it.isActive }) {
                val stopIndex = newSteps.indexOf(skippedStop)
                for (i in stopIndex + 1 until newSteps.size) {
                    val item = newSteps[i]
                    if (!item.isCompleted) {
                        newSteps.replace(item, item.active())
                        break
                    }
                }
            }

            // The stop is removed and then appended, so it lands after every other step, including
            // earlier skipped ones.
            newSteps.removeIf { it.id == id }

            newSteps.add(skippedStop)


            // Fallback for when the forward scan found nothing: prepareNextActiveStop starts from
            // the first scheduled step.
            if (route.isActive && newSteps.none { it.isActive }) {
                if (newSteps.any { it.isScheduled }) {
                    val uncompletedStep =
                        prepareNextActiveStop(
                            newSteps.first { it.isScheduled },
                            newSteps
                        )
                    if (uncompletedStep != null) {
                        newSteps.replace(uncompletedStep, uncompletedStep.active())
                    }
                }

            }
        }

        update(route.deepCopy(steps = newSteps).withEtaRecalculated())
    }

    /**
     * Moves a step into the scheduled group and rebuilds the list as finished, then scheduled,
     * then skipped. If the route is active and no step is active, the rescheduled step becomes the
     * active one.
     */
    override suspend fun schedule(id: String) {
        val route = activeRoute.value!!
        var steps = route.steps.toMutableList()
        var scheduledStep = steps.firstOrNull { it.id == id }?.scheduled()
        if (scheduledStep != null) {
            steps.removeAll { it.id == id }
            if (route.isActive && steps.none { it.isActive }) {
                scheduledStep = scheduledStep.active()
            }

            val finishedList = steps.filter { it.isFinished }
            val scheduledList = steps.filter { it.isScheduled }.toMutableList()
            val skippedList = steps.filter { it.isSkipped }
            // Keep the end stop last among scheduled stops
            if (route.hasEnd) {
                val index = scheduledList.indexOfLast { it.isEnd }
                if (index != -1) {
                    scheduledList.add(index, scheduledStep)
                } else scheduledList.add(scheduledStep)
            } else scheduledList.add(scheduledStep)

            // For example, with scheduled [A, B, End], scheduling X gives [A, B, X, End], followed
            // by the finished steps' originals before and the skipped steps after.
            steps = (finishedList + scheduledList + skippedList).toMutableList()
        }

        update(route.deepCopy(steps = steps))
    }

    /**
     * Clears the step's completions. A finished step is turned back into a scheduled one and
     * inserted at the route's last scheduled index before its old copy is removed. If the route is
     * active and none of the previously scheduled steps was active, the undone step becomes
     * active.
     */
    override suspend fun undoStep(
        id: String
    ) {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.toMutableList()
        val currentScheduledList = activeRoute.scheduledList

        val stepIndex = steps.indexOfFirst { it.id == id }
        if (stepIndex != -1) {
            var step = steps[stepIndex].withCompletionsCleared()
            if (step.isFinished) {
                step = step.makeScheduled()
                steps.add(activeRoute.lastSchedulesStopIndex, step)
                steps.removeAt(stepIndex)
            } else {
                steps[stepIndex] = step
            }
            if (activeRoute.isActive && currentScheduledList.none { it.isActive }) {
                steps.replace(step, step.active())
            }

            update(activeRoute.deepCopy(steps = steps).withEtaRecalculated())
        }
    }

    /**
     * The step is only made inactive; no completion state is added. ETAs are recalculated
     * afterwards.
     */
    override suspend fun completeStop(id: String) {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.toMutableList()
        steps.firstOrNull { it.id == id }?.let {
            steps.replace(it, it.inactive())
        }
        update(activeRoute.deepCopy(steps = steps).withEtaRecalculated())
    }

    /**
     * Afterwards exactly one step is active, the one with stepId. If no step has that id, every
     * step ends up inactive.
     */
    override suspend fun makeActive(stepId: String) {
        val route = activeRoute.value!!
        val steps = route.steps.map {
            if (it.id == stepId) it.active() else it.inactive()
        }
        update(route.deepCopy(steps = steps))
    }

    /**
     * Applies the new state and clears the dash line. On an active route, a start step also gets
     * its ETA stamped with the current time.
     */
    override suspend fun changeStopState(
        id: String,
        stepState: StepState
    ) {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.toMutableList()
        steps.firstOrNull { it.id == id }?.also {
            var updatedStep = it.withStepState(stepState).withDashLine(false)
            if (activeRoute.isActive && it.isStart) {
                updatedStep = updatedStep.withEta(now())
            }
            steps.replace(
                it,
                updatedStep
            )

            // If this change left no active step and the route had scheduled steps, the next stop
            // is chosen starting from the updated step.
            if (activeRoute.isActive && steps.none { it.isActive }) {
                if (activeRoute.scheduledList.isNotEmpty()) {
                    val uncompletedStep = prepareNextActiveStop(
                        updatedStep,
                        steps
                    )
                    if (uncompletedStep != null) {
                        steps.replace(uncompletedStep, uncompletedStep.active())
                    }
                }
            }
        }
        update(activeRoute.deepCopy(steps = steps).withEtaRecalculated())

    }

    /**
     * Toggling a state that is already present removes every entry of that state. Otherwise,
     * Arrived is appended, Success replaces the whole list with success and arrived stamped now,
     * and Failed drops success entries and appends failed. For example, [arrived(t0)] with Failed
     * becomes [arrived(t0), failed(now)].
     */
    override suspend fun toggleCompletion(
        id: String,
        state: StepState
    ) {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.toMutableList()
        val task = steps.firstOrNull { it.id == id }
        if (task != null) {
            val completionList = task.completionStates
            val newCompletionStates = if (completionList.any { it.state == state }) {
                completionList.filter { it.state != state }
            } else {
                val completionStates = task.completionStates
                val now = now()
                val arrivedState = CompletionStates.arrived(now)
                val successState = CompletionStates.success(now)
                val failedState = CompletionStates.failed(now)

                when (state) {
                    StepState.Arrived -> completionStates + arrivedState
                    StepState.Success -> listOf(successState, arrivedState)
                    StepState.Failed -> completionStates.filter { !it.isSuccess } + failedState
                }
            }
            val updatedTask = task.withCompletionStates(newCompletionStates)

            steps.replace(task, updatedTask)
        }

        update(activeRoute.deepCopy(steps = steps).withEtaRecalculated())

    }

    /**
     * Public wrapper that activates whatever the private overload picks, without recalculating
     * ETAs. If nothing is picked, the route is saved unchanged.
     */
    override suspend fun prepareNextActiveStop(
        step: Step
    ) {
        val activeRoute = activeRoute.value!!

        val stepList = activeRoute.steps.toMutableList()

        val uncompletedStep =
            prepareNextActiveStop(
                step,
                stepList.toList()
            )

        if (uncompletedStep != null) {
            stepList.replace(uncompletedStep, uncompletedStep.active())


        }


        update(
            activeRoute.deepCopy(
                steps = stepList
            )
        )
    }

    /**
     * Every step is made inactive before the route is marked COMPLETED, with completedAt set to
     * now.
     */
    override suspend fun complete() {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.map { it.inactive() }
        update(
            activeRoute.deepCopy(
                state = RouteState.COMPLETED.definition,
                steps = steps,
                completedAt = now()
            )
        )
    }

    /**
     * Supporting steps are dropped, and every remaining step is cleared and rescheduled in its
     * current order. The route then goes back to DRAFT.
     */
    override suspend fun preapareToRestart() {
        val activeRoute = activeRoute.value!!

        val modifiedSteps = activeRoute.steps.filter { it.task.kind != StepTaskKind.Supporting }
            .map { step ->
                step.cleared().scheduled()
            }


        update(
            activeRoute.deepCopy(
                state = RouteState.DRAFT.definition,
                steps = modifiedSteps
            )
        )
    }

    /**
     * All steps are made inactive first. Then the first step that is not completed, not finished
     * and not supporting becomes the only active one. If there is none, the route becomes ACTIVE
     * with no active step.
     */
    override suspend fun startRoute() {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.map { it.inactive() }.toMutableList()
        val firstUncompletedStepIndex = steps.indexOfFirst {
            !it.isCompleted && !it.isFinished && !it.isSupporting()
        }
        if (firstUncompletedStepIndex >= 0 && firstUncompletedStepIndex < steps.size) {
            steps[firstUncompletedStepIndex] = steps[firstUncompletedStepIndex].active()
        }
        update(
            activeRoute.deepCopy(
                state = RouteState.ACTIVE.definition,
                steps = steps
            )
        )
    }

    override suspend fun startRouteForStartButton() {
        val activeRoute = activeRoute.value!!
        val steps = activeRoute.steps.map { it.inactive() }.toMutableList()

        // Without a scheduled departure the start is marked arrived right away
        val scheduledDepartureTime = activeRoute.scheduledDepartureTime
        if (scheduledDepartureTime == null) {
            val startStepIndex = steps.indexOfFirst { it.isStart }
            if (startStepIndex != -1) {
                val start = steps[startStepIndex]
                val updatedStart = start.arrived(now())
                steps[startStepIndex] = updatedStart
            }
        }

        // This search runs after the start was stamped as arrived, so it sees the start's updated
        // state.
        val firstUncompletedStepIndex = steps.indexOfFirst {
            !it.isCompleted && !it.isFinished && !it.isSupporting()
        }
        if (firstUncompletedStepIndex >= 0 && firstUncompletedStepIndex < steps.size) {
            steps[firstUncompletedStepIndex] = steps[firstUncompletedStepIndex].active()
        }

        update(
            activeRoute.deepCopy(
                state = RouteState.ACTIVE.definition,
                steps = steps
            )
        )
    }

    /**
     * Completed steps become finished and supporting steps are dropped. The selected step is moved
     * to the front of the scheduled part, and the supporting step goes ahead of it. For example,
     * with scheduled [A, B, C], selected C and supporting S, the result is [S, C, A, B]. The route
     * is only returned, not stored.
     */
    override suspend fun reOptimize(
        supportingStep: Step?,
        selectedStep: Step?
    ): Route {
        val activeRoute = activeRoute.value!!

        val updatedSteps = activeRoute.steps.map {
            if (it.isCompleted) {
                it.finished()
            } else {
                it
            }
        }

        val nonSupportingSteps = updatedSteps.filter { !it.isSupporting() }
        val finishedList = nonSupportingSteps.filter {
            it.isFinished
        }
        val mutableScheduledList = nonSupportingSteps.filter { it.isScheduled }.toMutableList()
        val skippedList = nonSupportingSteps.filter { it.isSkipped }


        if (selectedStep != null) {
            mutableScheduledList.removeIf { it.id == selectedStep.id }
            mutableScheduledList.add(0, selectedStep)
        }

        if (supportingStep != null) {
            mutableScheduledList.add(0, supportingStep)
        }


        return activeRoute.deepCopy(
            steps = finishedList + mutableScheduledList + skippedList
        )
    }

    /**
     * Does nothing when the route has no start.
     */
    override suspend fun makeArrivedForHome() {
        val activeRoute = activeRoute.value!!
        val start = activeRoute.start
        if (start != null) {
            makeArrived(start)
        }
    }

    /**
     * Does nothing when the route has no end.
     */
    override suspend fun makeArrivedForEnd() {
        val activeRoute: Route = activeRoute.value!!
        val end = activeRoute.end
        if (end != null) {
            makeArrived(end)
        }
    }

    /**
     * Picks the step to activate after currentStep, returning it already activated, or null if no
     * step should change.
     */
    private fun prepareNextActiveStop(
        currentStep: Step,
        stepList: List<Step>
    ): Step? {
        val activeRoute: Route = activeRoute.value!!
        val index = stepList.indexOf(currentStep)
        // A current step that is not completed is simply reactivated.
        if (currentStep.isCompleted.not()) {
            return currentStep.active()
        } else if (stepList.any { it.isActive }) {
            return null
        } else {
            // Look after the current step first, then wrap around, finally fall back to the end
            var firstUnfinishedStep: Step? =
                stepList.drop(index + 1).firstOrNull { !it.isCompleted && it.isScheduled && !it.isEnd }
            if (firstUnfinishedStep == null) {
                // The wrap-around search runs from the top up to the current index and, unlike the
                // forward search, does not skip the end step.
                for (i in 0 until index) {
                    val step2 = stepList[i]

                    if (!step2.isCompleted && step2.isScheduled) {
                        firstUnfinishedStep = step2
                        break
                    }
                }
            }
            // The end is read from the published route rather than from stepList, and it is used
            // only if it is not completed.
            if (firstUnfinishedStep == null && !activeRoute.end.isCompleted()) {
                firstUnfinishedStep = activeRoute.end
            }
            return firstUnfinishedStep?.active()
        }
    }

    /**
     * Stamps the step as arrived at the current time. If no step is active afterwards, the first
     * step from the top that is not completed, finished or skipped becomes active. The scheduled
     * departure is also cleared and updatedAt is set to the same time.
     */
    private suspend fun makeArrived(
        step: Step,
    ) {

        val activeRoute = activeRoute.value!!
        val steps: MutableList<Step> = activeRoute.steps.toMutableList()
        val now = now()

        steps.replace(
            step,
            step.arrived(now)
        )

        if (steps.none { it.isActive }) {
            for (i in steps.indices) {
                val step2 = steps[i]
                if (!step2.isCompleted && !step2.isFinished && !step2.isSkipped) {
                    steps.replace(step2, step2.active())
                    break
                }
            }
        }



        update(
            activeRoute.deepCopy(
                steps = steps,
                updatedAt = now,
                scheduledDepartureTime = null
            ).withEtaRecalculated()
        )

    }

    /**
     * Puts the step with oldStopId at the index the step with newStepId had, giving it that step's
     * group. Skipped and Finished drop the ETA and direction; any other group becomes Scheduled.
     */
    override suspend fun moveStep(
        oldStopId: String,
        newStepId: String
    ) {
        val route = activeRoute.value!!
        val modifyingSteps = route.steps.toMutableList()
        val deletingStep = modifyingSteps.find {
            it.id == oldStopId
        }


        val movingStepIndex = modifyingSteps.indexOfFirst { it.id == newStepId }
        // Removal happens after this index is read. Moving A onto C in [A, B, C, D] gives [B, C,
        // A, D], while moving D onto B gives [A, D, B, C].
        val movingStep = modifyingSteps[movingStepIndex]
        val newGroup = movingStep.group

        if (deletingStep == null) return

        val updatingStep: Step = when (newGroup) {
            Group.Skipped, Group.Finished -> deletingStep.copy(
                eta = null,
                group = newGroup,
                direction = null,
                hasDashLine = false
            )
            else -> deletingStep.copy(group = Group.Scheduled)
        }

        // Remove Old Step
        modifyingSteps.remove(deletingStep)

        // Add new Step(updated step) to moving index
        modifyingSteps.add(movingStepIndex, updatingStep)

        // Update route
        update(route.deepCopy(steps = modifyingSteps.toList()))

    }

    /**
     * The copy gets a new id, new step ids and a DRAFT state. Supporting steps are removed and
     * finished steps are rescheduled, with ETAs, attachments, completions and directions cleared.
     * The copy then becomes the active route. Its name comes from copyRouteName and is not checked
     * against stored names.
     */
    override suspend fun duplicateRoute(route: Route?) {

        val workingRoute = route ?: activeRoute.value!!
        val duplicateId = java.util.UUID.randomUUID().toString()
        val duplicateName = copyRouteName(workingRoute.name)
        val newState = RouteState.DRAFT.definition
        val newSteps = workingRoute.steps
            .filterNot { it.isSupporting() }
            .map { step ->
                val newStepId = java.util.UUID.randomUUID().toString()
                val newStepState = if (step.isFinished) Group.Scheduled else step.group
                step.copy(
                    eta = null,
                    id = newStepId,
                    attachments = listOf(),
                    completionStates = listOf(),
                    direction = null,
                    hasDashLine = false,
                    group = newStepState,
                )
            }
        update(workingRoute.deepCopy(id = duplicateId, name = duplicateName, state = newState, steps = newSteps))
    }

    /**
     * The route is rebuilt as start, then the finished and scheduled jobs together in reverse,
     * then end, then skipped. For example, with finished [A] and scheduled [B, C], the result is
     * [Start, C, B, A, End, skipped]. Saving goes through updateRoute, so the flow changes only if
     * this is the active route.
     */
    override suspend fun reverseStopsOrder(route: Route?) {
        val routeSelected = route ?: activeRoute.value!!

        val start = routeSelected.start
        val end = routeSelected.end

        val finishedScheduledSteps =
            listOfNotNull(routeSelected.finishedJobs, routeSelected.scheduledJobs)
                .flatten().reversed().toMutableList()

        val skippedList = routeSelected.skippedList

        val reversedStops: MutableList<Step> =
            mutableListOf<Step>().apply {
                start?.let { step ->
                    add(step)
                }
                addAll(finishedScheduledSteps)
                end?.let { step ->
                    add(step)
                }
                addAll(skippedList)
            }.toMutableList()

        updateRoute(routeSelected.deepCopy(steps = reversedStops))
    }

    /**
     * A trailing " (n)" is incremented and any other name gets " (1)". For example, "Trip (2)"
     * becomes "Trip (3)" and "Trip" becomes "Trip (1)". Only a suffix at the very end of the name
     * counts.
     */
    private fun copyRouteName(
        routeName: String,
    ): String {

        val result = Regex("(.*) \\((\\d+)\\)$").matchEntire(routeName)

        return if (result != null) {
            val baseName: String = result.groupValues[1]
            val counter = result.groupValues[2].toInt()
            val nextCounter = counter + 1
            "$baseName ($nextCounter)"
        } else {
            "$routeName (1)"
        }
    }

    /**
     * Declared as an extension on IRouteRepository, though the receiver is not used. A name that
     * is still free is returned as it is.
     */
    fun IRouteRepository.generateUniqueRouteName(
        existingRoutes: List<Route>,
        proposedName: String,
    ): String {
        val existingNames = existingRoutes.map { it.name }.toSet()

        if (!existingNames.contains(proposedName)) return proposedName

        var baseName = proposedName
        var counter = 1

        // A name like "Base (2)" continues counting from its existing suffix
        val result = Regex("(.*) \\((\\d+)\\)$").matchEntire(proposedName)

        if (result != null) {
            baseName = result.groupValues[1]
            counter = result.groupValues[2].toInt() + 1
        }

        // For example, with existing names {"Trip", "Trip (1)"} and "Trip" proposed, "Trip (1)" is
        // tried first and the result is "Trip (2)".
        var newName = "$baseName ($counter)"
        while (existingNames.contains(newName)) {
            counter++
            newName = "$baseName ($counter)"
        }

        return newName
    }

}
