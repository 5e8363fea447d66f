package com.pridavik.mywayapp.models.route

import com.pridavik.mywayapp.TimeEstimator
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.models.step.replace
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Supporting steps are dropped first, so they never reach the encoded string.
 */
fun Route.encodedRouteDtoString(): String =
    RouteDTO.from(deepCopy(steps = steps.filterNot { it.isSupporting })).jsonString()

/**
 * Meters to miles or kilometers, rounded to a whole number: 1609 m gives 1 mi, 2500 m gives 3 km.
 */
fun distanceString(distance: Double, isMiles: Boolean): String =
    String.format(
        Locale.getDefault(), "%d", (distance * (if (isMiles) 0.000621371 else 0.001)).roundToInt()
    )

fun Route.withEtaRecalculated(): Route {
    val route = this
    val steps = route.steps.toMutableList()
    val firstIncompleteInContinuouslyCompletedStepIndex = route.calculateContinuouslyCompletedStepIndex

    // When no step is unfinished and scheduled, -1 + 1 gives 0 and the range below is empty.
    val lastIncompleteIndex = steps.indexOfLast {
        it.isFinished.not() && it.isScheduled
    } + 1  // Exclusive upper bound for the range below

    // An uncompleted start step takes precedence over the completed-run index.
    val startIndex = when {
        route.start?.isCompleted?.not() ?: false -> steps.indexOf(route.start)
        firstIncompleteInContinuouslyCompletedStepIndex >= 0 -> firstIncompleteInContinuouslyCompletedStepIndex + 1
        else -> 0
    }
    // completedAt must be non-null at that index; otherwise the route start time anchors
    // estimation.
    val lastRouteTime = (if (firstIncompleteInContinuouslyCompletedStepIndex >= 0) {
        val item = steps[firstIncompleteInContinuouslyCompletedStepIndex]
        item.completedAt!!
    } else {
        route.startedAt
    })
    route.start?.let { start ->
        if (!start.isCompleted) {
            steps.replace(start, start.copy(eta = lastRouteTime))
        }
    }

    val items = (startIndex until lastIncompleteIndex).mapNotNull {
        val step = steps[it]
        step.direction?.let { direction ->
            (step.task as? JobTask ?: (step.task as? EndTask))?.let { task ->
                val sincePrevCompleted = step.prev?.completedAt?.takeIf { step.prev.isSupporting }
                    ?.let { completed -> completed.time - lastRouteTime.time }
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
    timeEstimator.estimate(lastRouteTime)
    val firstIncorrectCompletedStop = route.firstIncorrectCompletedStop
    val firstIncorrectDirection = route.firstIncorrectDirection
    // Earliest of the two markers, ignoring -1; stays -1 when both are absent.
    val firstIncorrectStop = listOf(firstIncorrectCompletedStop, firstIncorrectDirection).filter { it != -1 }.minOrNull() ?: -1
    timeEstimator.items.forEach { estimated ->
        steps.indexOfFirst { it.id == estimated.id }.takeIf { it > -1 }?.let { stepIndex ->
            if (!steps[stepIndex].isCompleted) {
                val step = steps[stepIndex]
                // Lateness is divided by 1000, so 90000 becomes 90.
                steps[stepIndex] = step.copy(
                    lateness = estimated.lateness / 1000,
                    eta = estimated.eta,
                    isLate = step.let { (it.isJob || it.isEnd) && stepIndex >= firstIncorrectStop && firstIncorrectStop != -1 }
                )
            }
        }
    }
    // The start ETA is cleared when nothing was estimated or only the end step was.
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
    return route.deepCopy(steps = steps)
}
