/*
 * Builds the SavedRoute records that store a route: a fresh draft from user defaults, a reset copy
 * of an existing route, or an imported route under a given name, plus Step factories for job,
 * start and end tasks. Each instance fixes one UUID and one current date when it is constructed,
 * so every route it builds shares that id and timestamp. The stored body is a RouteDTO encoded as
 * JSON text, and each create method also records newId in Hawk storage as the active route.
 */
package com.pridavik.mywayapp.route

import android.content.Context

import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.placemark.global.Coordinate
import com.pridavik.mywayapp.models.placemark.global.Placemark
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.SavedRoute
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.models.task.EndTask
import com.pridavik.mywayapp.models.task.JobTask
import com.pridavik.mywayapp.models.task.StartTask
import com.pridavik.mywayapp.optimization.RouteStatus
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager

import java.util.Date
import java.util.UUID

import kotlinx.serialization.encodeToString

class RouteManager(
    private val preferences: UserPreferences,
    context: Context
) {
    val routeDTO: RouteDTO
    val formatter = FormatterImpl(context)
    /**
     * Every create method reuses this id, so two routes built from the same instance get the same
     * id.
     */
    val newId: String = UUID.randomUUID().toString()
    val date: Date = formatter.getCurrentDate()

    /**
     * Draft with an empty step list, filled from the user's preferences; only its DTO form is
     * used, in createNewRoute.
     */
    private val route: Route = Route(
        id = newId,
        createdAt = date,
        directionMode = preferences.defaultOptimizationMode,
        vehicle = preferences.defaultVehicle,
        avoid = preferences.defaultAvoid,
        startedAt = date,
        completedAt = null,
        roadSide = preferences.defaultRoadSide,
        updatedAt = date,
        name = preferences.defaultName,
        version = RouteState.DRAFT.definition,
        steps = mutableListOf(),
        scheduledDepartureTime = null,
        status = RouteStatus.BASIC_ROUTE
    )

    init {
        // Property initializers and init run in declaration order, so route must be declared above
        // this block to be set when it is converted.
        routeDTO = RouteDTO.toRoutDto(route)
    }

    fun createJobTask(placemark: Placemark): Step {
        // Read from storage on each call, so a changed service time applies to the next job
        // created.
        val serviceTime = HawkManager.getServiceTime()
        return Step(
            id = UUID.randomUUID().toString(),
            task = JobTask(
                placemark = placemark,
                tint = Tint.Blue,
                serviceTime = serviceTime
            ),
        )
    }

    fun createOtherTask(placemark: Placemark, stepTaskKind: StepTaskKind): Step {
        // Every kind other than Start becomes an EndTask that keeps the given kind.
        val task = when (stepTaskKind) {
            StepTaskKind.Start -> StartTask(
                placemark = placemark,
                stepTaskKind = stepTaskKind,
            )
            else -> EndTask(
                placemark = placemark,
                stepTaskKind = stepTaskKind,
            )
        }

        return Step(
            id = UUID.randomUUID().toString(),
            task = task
        )
    }

    fun createNewRoute(): SavedRoute {
        // The counter goes up by one on each call: 0 becomes 1 and 3 becomes 4.
        val routeSize: Int? = Hawk.get("routeSize", 0)
        if (routeSize == 0) {
            Hawk.put("routeSize", 1)
        } else {
            val incrementedId: Int = Hawk.get("routeSize", 0)
            Hawk.put("routeSize", incrementedId + 1)
        }

        HawkManager.putActiveRouteId(newId)

        return SavedRoute(
            id = newId,
            body = GsonUtils.json.encodeToString(routeDTO),
            version = RouteState.DRAFT.definition,
            createdAt = date.toString(),
            name = preferences.defaultName,
            createdAtTime = date.time
        )
    }

    fun createDefaultPlacemark() = Placemark(
        "", 0, "", null, null, null, null,
        Coordinate(0.0, 0.0), null, null, false, null, null, false, null
    )

    fun createRouteCopy(route: Route): SavedRoute {
        // Throws if the route has no step list; the steps are reset in place, so the caller's
        // Route sees the cleared state too.
        route.steps!!.forEach { step ->
            step.lateness = null
            step.completionStates = mutableSetOf()
            step.attachments = emptyList()
            step.direction = null
            step.eta = null
            step.active = false

            // Finished steps are scheduled again; steps in any other group keep their group.
            if (step.group == Group.Finished) {
                step.group = Group.Scheduled
            }
        }

        HawkManager.putActiveRouteId(newId)

        // createdAt and updatedAt take this instance's date, while startedAt and completedAt are
        // carried over from the source.
        val copyRoute = Route(
            id = newId,
            createdAt = date,
            directionMode = route.directionMode,
            vehicle = route.vehicle,
            avoid = route.avoid,
            startedAt = route.startedAt,
            completedAt = route.completedAt,
            roadSide = route.roadSide,
            updatedAt = date,
            name = copyRouteName(route.name),
            version = RouteState.DRAFT.definition,
            steps = route.steps,
            scheduledDepartureTime = route.scheduledDepartureTime,
            status = RouteStatus.BASIC_ROUTE
        )

        // This local routeDTO hides the property; the removal below changes only the encoded body,
        // while copyRoute still holds the Supporting steps.
        val routeDTO = RouteDTO.toRoutDto(copyRoute)
        // Supporting steps are not carried over into the copy
        routeDTO.steps!!.removeIf { it.task.kind == StepTaskKind.Supporting }

        // Unlike createNewRoute, a copy also sets currentRouteId next to the active route id.
        Hawk.put("currentRouteId", newId)
        return SavedRoute(
            id = newId,
            body = GsonUtils.json.encodeToString(routeDTO),
            version = RouteState.DRAFT.definition,
            createdAt = date.toString(),
            name = copyRoute.name,
            createdAtTime = date.time
        )
    }

    // "Name (n)" becomes "Name (n+1)", any other name gets " (1)" appended
    fun copyRouteName(routeName: String): String {
        // The greedy first group takes the last " (n)": "Trip (1) (2)" yields "Trip (1) (3)", and
        // "Trip (x)" yields "Trip (x) (1)".
        val regex = Regex("""(.*) \((\d+)\)$""")
        return regex.matchEntire(routeName)?.let { match ->
            val baseName = match.groupValues[1]
            // A digit run too long for an Int makes toInt throw.
            val number = match.groupValues[2].toInt()
            "$baseName (${number + 1})"
        } ?: "$routeName (1)"
    }

    fun createImportedRoute(route: Route, name: String): SavedRoute {
        // The step list is shared with the source route, not copied, and createdAt comes from the
        // source's updatedAt.
        val copyRoute = Route(
            id = newId,
            createdAt = route.updatedAt,
            directionMode = route.directionMode,
            vehicle = route.vehicle,
            avoid = route.avoid,
            startedAt = route.startedAt,
            completedAt = route.completedAt,
            roadSide = route.roadSide,
            updatedAt = date,
            name = name,
            version = RouteState.DRAFT.definition,
            steps = route.steps,
            scheduledDepartureTime = route.scheduledDepartureTime,
            status = RouteStatus.BASIC_ROUTE
        )

        val routeDTO = RouteDTO.toRoutDto(copyRoute)

        Hawk.put("currentRouteId", newId)
        HawkManager.putActiveRouteId(newId)
        return SavedRoute(
            id = newId,
            body = GsonUtils.json.encodeToString(routeDTO),
            version = RouteState.DRAFT.definition,
            createdAt = date.toString(),
            name = name,
            createdAtTime = date.time
        )
    }
}
