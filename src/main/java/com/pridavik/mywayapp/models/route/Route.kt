/*
 * Route aggregates an ordered list of steps and derives counts, filters, totals and an overall
 * finish time from it. Routes are built only through the companion's create, which links each step
 * to its neighbours and numbers the job steps, so deepCopy, newEmptyRoute and fromDto all pass
 * through it. Each create gets a fresh UUID by default, and equality compares id plus UUID, so a
 * copy is not equal to its source. The top-level helpers encode a route without its supporting
 * steps, format distances, and recompute ETAs by feeding the remaining steps to TimeEstimator and
 * writing the results into a new copy.
 */
package com.pridavik.mywayapp.models.route

import android.os.Parcelable
import com.pridavik.mywayapp.TimeEstimator
import com.pridavik.mywayapp.db.entities.TimeZone
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.StepDto
import com.pridavik.mywayapp.models.step.deepCopy
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.isCompleted
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.models.step.replace
import com.pridavik.mywayapp.route.IUserPreferences
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Supporting steps are dropped before rebuilding, so the encoded route has its prev/next links and
 * job numbers recomputed over the remaining steps only.
 */
fun Route.encodedRouteDtoString(): String =
    RouteDTO.from(deepCopy(steps = steps.filterNot { it.isSupporting() })).jsonString()

/**
 * The factor turns the input into miles or into thousandths of it, then rounds; 12400 gives "12"
 * without miles and "8" with miles (7.705 rounded).
 */
fun distanceString(distance: Double, isMiles: Boolean): String =
    String.format(
        Locale.getDefault(), "%d", (distance * (if (isMiles) 0.000621371 else 0.001)).roundToInt()
    )

/**
 * Works on a mutable list of the steps: picks the range still to estimate, anchors it at the last
 * completed time, runs TimeEstimator, writes eta, lateness and isLate into copies of incomplete
 * steps, and returns a new route built from that list.
 */
fun Route.withEtaRecalculated(): Route {
    val route = this
    val steps = route.steps.toMutableList()
    // This holds the index of the last step in the leading run of completed, non-skipped steps;
    // for [done, done, pending] it is 1, and it is negative when the first step is pending or
    // skipped, or when every step is completed.
    val firstIncompleteInContinuouslyCompletedStepIndex = route.calculateContinuouslyCompletedStepIndex

    // If no scheduled step is unfinished, indexOfLast gives -1 and the bound becomes 0, which
    // leaves the estimation range empty.
    val lastIncompleteIndex = steps.indexOfLast {
        it.isFinished.not() && it.isScheduled
    } + 1  // Exclusive upper bound for the range below

    // An uncompleted start is estimated from its own position; otherwise estimation begins right
    // after the completed run, or at 0 when there is none.
    val startIndex = when {
        route.start?.isCompleted?.not() ?: false -> steps.indexOf(route.start)
        firstIncompleteInContinuouslyCompletedStepIndex >= 0 -> firstIncompleteInContinuouslyCompletedStepIndex + 1
        else -> 0
    }
    // The anchor is the completion time of the last continuously completed step, else the route's
    // start time; a null completedAt on that step makes the !! throw.
    val lastRouteTime = (if (firstIncompleteInContinuouslyCompletedStepIndex >= 0) {
        val item = steps[firstIncompleteInContinuouslyCompletedStepIndex]
        item.completedAt!!
    } else {
        route.startedAt
    })
    // An uncompleted start takes the anchor time as its ETA before estimating.
    route.start?.let { start ->
        if (!start.isCompleted) {
            steps.replace(start, start.copy(eta = lastRouteTime))
        }
    }

    // Only steps with a direction and a job or end task become items; the others are dropped by
    // mapNotNull.
    val items = (startIndex until lastIncompleteIndex).mapNotNull {
        val step = steps[it]
        step.direction?.let { direction ->
            (step.task as? JobTask ?: (step.task as? EndTask))?.let { task ->
                val sincePrevCompleted = step.prev?.completedAt?.takeIf { step.prev.isSupporting() }
                    ?.let { completed -> completed.time - lastRouteTime.time }
                // The second argument is set only when the previous step is supporting and
                // completed, as milliseconds after the anchor; end steps get zero service time and
                // no time window.
                TimeEstimator.Item(
                    id = step.id,
                    sincePrevCompleted,
                    direction.time,
                    if (task !is EndTask) (task as JobTask).serviceTime ?: 0 else 0,
                    if (task !is EndTask) step.getEarliest(route, task as JobTask) else null,
                    if (task !is EndTask) step.getLatest(route, task as JobTask) else null
                )
            }
        }
    }
    val timeEstimator = TimeEstimator(items)
    // Results are read back from timeEstimator.items below, matched to steps by id.
    timeEstimator.estimate(lastRouteTime)
    val firstIncorrectCompletedStop = route.getFirstIncorrectCompletedStop()
    val firstIncorrectDirection = route.getFirstIncorrectDirection()
    // This is the smaller of the two indices, ignoring -1; with an out-of-order completion at 5
    // and an inconsistent direction at 3 it is 3, and when both are -1 no step is flagged late.
    val firstIncorrectStop = listOf(firstIncorrectCompletedStop, firstIncorrectDirection).filter { it != -1 }.minOrNull() ?: -1
    // Completed steps keep their stored values, and estimates with no matching step id are
    // ignored.
    timeEstimator.items.forEach { estimated ->
        steps.indexOfFirst { it.id == estimated.id }.takeIf { it > -1 }?.let { stepIndex ->
            if (!steps[stepIndex].isCompleted) {
                val step = steps[stepIndex]
                // Lateness is divided by 1000 into the unit the eta getter multiplies back by
                // 1000; isLate is set only on job or end steps at or after firstIncorrectStop.
                steps[stepIndex] = step.copy(
                    lateness = estimated.lateness / 1000,
                    eta = estimated.eta,
                    isLate = step.let { (it.isJob || it.isEnd) && stepIndex >= firstIncorrectStop && firstIncorrectStop != -1 }
                )
            }
        }
    }
    // When nothing was estimated, or the only estimated item is the end step, the uncompleted
    // start is cleared instead of keeping a provisional ETA.
    route.start?.let { start ->
        if (!start.isCompleted) {
            if (items.isNotEmpty()) {
                if (items.size == 1 && items.firstOrNull()?.id == route.end?.id) {
                    steps.replace(start, start.cleared())
                }
            } else {
                steps.replace(start, start.cleared())
            }
        }
    }
    // The result carries a fresh UUID, so it compares unequal to the receiver.
    return route.deepCopy(steps = steps)
}

/**
 * The private constructor makes the companion's create the only way in, which keeps step linking
 * and job numbering in place; startedAt and scheduledDepartureTime stay reassignable.
 */
@Parcelize
class Route private constructor(
    val id: String,
    val updatedAt: Date,
    val directionMode: OptimizationMode,
    val vehicle: Vehicle,
    val avoid: List<RoadRestriction>,
    var startedAt: Date,
    val completedAt: Date?,
    val roadSide: RoadSide,
    val createdAt: Date,
    val name: String,
    val state: String,
    val steps: List<Step>,
    var scheduledDepartureTime: TimeModel?,
    val uuid: UUID
) : Parcelable {
    /**
     * Computed once when the object is built, unlike the getters below, which filter the steps
     * again on every access.
     */
    val start = steps.firstOrNull { it.isStart }

    /**
     * Left out of the parcel; the value is computed again from the steps whenever the constructor
     * runs.
     */
    @IgnoredOnParcel
    val totalDistance = steps.filter { it.isScheduled }.sumOf { it.distance }

    @IgnoredOnParcel
    val totalTime = steps.filter { it.isScheduled }.sumOf { it.duration }

    /**
     * True from 16 jobs upward; exactly 15 does not exceed.
     */
    val jobsExceededFreeLimit: Boolean
        get() = this.jobs.size > 15

    val jobsMaxStopsLimit: Boolean
        get() = this.jobs.size > 200

    val supportingStep: Step? get() = steps.find { it.task.kind == StepTaskKind.Supporting }

    val end: Step? get() = steps.find { it.task.kind == StepTaskKind.End }

    val isDraft: Boolean get() = state == RouteState.DRAFT.definition

    val isActive: Boolean get() = state == RouteState.ACTIVE.definition

    val isCompleted: Boolean get() = state == RouteState.COMPLETED.definition

    val hasStart: Boolean get() = start != null

    val hasEnd: Boolean get() = end != null

    /**
     * Without a start placemark time zone, the device default zone id is used.
     */
    val timeZone: TimeZone
        get() = start?.task?.placemark?.timeZone ?: TimeZone(java.util.TimeZone.getDefault().id, null)

    val hasJobs: Boolean get() = jobs.isNotEmpty()

    val numberOfJobs: Int get() = jobs.size

    val scheduledList: List<Step> get() = steps.filter { it.isScheduled }

    val finishedList: List<Step> get() = steps.filter { it.isFinished }

    fun distanceString(showMiles: Boolean): String {
        return com.pridavik.mywayapp.models.route.distanceString(totalDistance, showMiles)
    }

    val jobs: List<Step> get() = steps.filter { it.task.kind == StepTaskKind.Job }

    val numberOfCompletedJobs: Int
        get() = steps.count { it.task.kind == StepTaskKind.Job && it.isCompleted }

    val numberUnCompletedJobs: Int
        get() = steps.count { it.task.kind == StepTaskKind.Job && !it.isCompleted && !it.isSkipped }

    val unCompletedStops: List<Step> get() = steps.filter { it.isScheduled && !it.isCompleted }

    val failedStopsSize: Int get() = steps.count { it.isFailed }

    val arrivedStopsSize: Int get() = steps.count { it.isArrived }

    val successStopsSize: Int get() = steps.count { it.isSuccess }

    val hasCompletedStep: Boolean get() = steps.any { it.isCompleted }

    /**
     * With all steps completed and none skipped, indexOfFirst is -1 and this yields -2.
     */
    val calculateContinuouslyCompletedStepIndex: Int
        get() = (steps.indexOfFirst { !it.isCompleted || it.isSkipped }) - 1

    fun getFirstUncompletedStopIndex() = steps.indexOfFirst { !it.isCompleted }

    /**
     * This finds a completed job whose previous step is not completed; for [start done, job
     * pending, job done] it returns 2.
     */
    fun getFirstIncorrectCompletedStop() = steps.indexOfFirst { step ->
        step.isCompleted && !step.prev.isCompleted() && step.isJob
    }

    /**
     * Only incomplete steps count here, so completed steps with inconsistent directions are
     * ignored.
     */
    fun getFirstIncorrectDirection() = steps.indexOfFirst { !it.isDirectionConsistent() && !it.isCompleted }

    val stops: List<Step>
        get() = steps.filter { (it.isScheduled || it.isFinished) && it.task.kind == StepTaskKind.Job }

    val hasActiveStop: Boolean
        get() = steps.any { it.isActive }

    val activeStop: Step?
        get() = steps.find { it.isActive }

    /**
     * A scheduled step with no ETA counts as not yet optimized.
     */
    val hasUnoptimizedStop: Boolean
        get() = scheduledList.any { it.eta == null }

    val hasErrors get() = steps.any { it.error != null }

    val countOfErrors get() = steps.count { it.error != null }

    val scheduledJobs: List<Step> get() = scheduledList.filter { it.isJob }

    val finishedJobs: List<Step> get() = finishedList.filter { it.isJob }

    val lastEtaTime: Step?
        get() = steps.lastOrNull { it.eta != null }

    val hasFinished: Boolean get() = finishedList.isNotEmpty()

    /**
     * Yields -1 when no step is active, otherwise shifts the index by 1, or by 2 once any step is
     * finished; an active step at 3 with a finished step gives 5.
     */
    val indexOfFirstActiveStep: Int
        get() {
            val finished = hasFinished
            val index = steps.indexOfFirst { it.isActive }
            return when {
                index < 0 -> index
                finished -> index + 2
                else -> index + 1
            }
        }

    /**
     * Takes the scheduled step with the latest ETA and adds its service time and waiting time in
     * seconds; an ETA of 10:00 with serviceTime 300 and lateness -120 gives 10:07.
     */
    val eta: Date?
        get() {
            return steps.filter { it.isScheduled && it.eta != null }
                .maxByOrNull { it.eta!! }?.run {
                    // Negative lateness means waiting time before the step can start
                    val stepWaitingTime: Long =
                        lateness?.takeIf { it < 0 }?.let { -it } ?: 0
                    val stepServiceTime: Long =
                        (this.task as? JobTask)?.serviceTime?.toLong() ?: 0
                    this.eta?.let {
                        Date(it.time + (stepServiceTime + stepWaitingTime) * 1000)
                    }
                }
        }

    val skippedList: List<Step> get() = steps.filter { it.isSkipped }

    /**
     * This is an exclusive bound one past the last scheduled job, or 0 when there is none.
     */
    val lastSchedulesStopIndex: Int
        get() = steps.indexOfLast {
            it.isScheduled && it.task.kind == StepTaskKind.Job
        } + 1

    //region deepCopy
    fun deepCopy(
        id: String = this.id,
        updatedAt: Date = this.updatedAt,
        directionMode: OptimizationMode = this.directionMode,
        vehicle: Vehicle = this.vehicle,
        avoid: List<RoadRestriction> = this.avoid,
        startedAt: Date = this.startedAt,
        completedAt: Date? = this.completedAt,
        roadSide: RoadSide = this.roadSide,
        createdAt: Date = this.createdAt,
        name: String = this.name,
        state: String = this.state,
        steps: List<Step> = this.steps.deepCopy(),
        scheduledDepartureTime: TimeModel? = this.scheduledDepartureTime,
        uuid: UUID = UUID.randomUUID()
    ) = create(
        id,
        updatedAt,
        directionMode,
        vehicle,
        avoid,
        startedAt,
        completedAt,
        roadSide,
        createdAt,
        name,
        state,
        steps.deepCopy(),
        scheduledDepartureTime,
        uuid
    )
    //endregion

    override fun equals(other: Any?): Boolean {
        // Identity is id plus UUID, so two routes with equal fields but different UUIDs are
        // unequal.
        if (this === other) return true
        if (other !is Route) return false
        return id == other.id && uuid == other.uuid
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The hash uses the same two fields as equals, which keeps the two consistent.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return """
        Route(
            id=$id,
            name='$name',
            state='$state',
            directionMode=$directionMode,
            vehicle=$vehicle,
            steps=$steps,
            startedAt=$startedAt,
            completedAt=$completedAt,
            totalDistance=$totalDistance,
            totalTime=$totalTime,
            timeZone=$timeZone
        )
    """.trimIndent()
    }

    companion object {
        /**
         * Builds an empty draft from preferences with a random id and one shared timestamp for
         * creation, update and start.
         */
        fun newEmptyRoute(preferences: IUserPreferences): Route {
            val now = Date()
            return create(
                id = UUID.randomUUID().toString(),
                updatedAt = now,
                directionMode = preferences.optimizationMode,
                vehicle = preferences.vehicle,
                avoid = preferences.roadRestrictions,
                startedAt = now,
                completedAt = null,
                roadSide = preferences.roadSide,
                createdAt = now,
                name = preferences.routeName,
                state = RouteState.DRAFT.definition,
                steps = emptyList(),
                scheduledDepartureTime = null
            )
        }

        /**
         * Null steps become an empty list, and missing update or start times default to the
         * current time; the DTO carries no UUID, so a new one is generated.
         */
        fun fromDto(routeDTO: RouteDTO): Route {
            val steps = routeDTO.steps
                ?.map { StepDto.fromStepDto(it) }?.toMutableList()
                ?: mutableListOf()
            return create(
                routeDTO.id,
                routeDTO.updatedAt ?: Date(),
                routeDTO.directionMode,
                routeDTO.vehicle,
                routeDTO.avoid,
                routeDTO.startedAt ?: Date(),
                routeDTO.completedAt,
                routeDTO.roadSide,
                routeDTO.createdAt,
                routeDTO.name,
                routeDTO.state,
                steps,
                routeDTO.scheduledDepartureTime
            )
        }

        /**
         * Relinks and renumbers the step objects in place before they are stored.
         */
        private fun create(
            id: String,
            updatedAt: Date,
            directionMode: OptimizationMode,
            vehicle: Vehicle,
            avoid: List<RoadRestriction>,
            startedAt: Date,
            completedAt: Date?,
            roadSide: RoadSide,
            createdAt: Date,
            name: String,
            state: String,
            steps: List<Step>,
            scheduledDepartureTime: TimeModel?,
            uuid: UUID = UUID.randomUUID()
        ) = Route(
            id,
            updatedAt,
            directionMode,
            vehicle,
            avoid,
            startedAt,
            completedAt,
            roadSide,
            createdAt,
            name,
            state,
            steps.linkStepsSequentially().assignJobNumbers(),
            scheduledDepartureTime,
            uuid
        )

        /**
         * Sets prev and next on every step in place; the first step's prev and the last step's
         * next are not assigned here.
         */
        private fun List<Step>.linkStepsSequentially() =
            apply {
                forEachIndexed { index, step ->
                    if (index > 0) step.prev = get(index - 1)
                    if (index < size - 1) step.next = get(index + 1)
                }
            }

        /**
         * Numbers job steps 1..n in list order and skips all other steps, so [start, job,
         * supporting, job, end] gives the jobs numbers 1 and 2.
         */
        private fun List<Step>.assignJobNumbers() =
            apply {
                this.filter { it.task is JobTask }
                    .forEachIndexed { index, step ->
                        step.number = index + 1
                    }
            }
    }
}
