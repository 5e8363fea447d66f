/*
 * Declares the contract for storing and changing routes and their steps; every operation is a
 * suspend function, so callers must run it inside a coroutine. Observers read state through
 * activeRoute and the count flows. Commands address steps either by string id or by Step or
 * Placemark object. Several commands return the resulting Route.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.StepState
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IRouteRepository {
    /**
     * Being a StateFlow, collectors receive the current route at once (an empty draft when none is stored).
     */
    val activeRoute: StateFlow<Route>
    /**
     * Counts are exposed as Flow<Int>, so a collector can receive new values as routes change
     * rather than reading a single snapshot.
     */
    val allRoutesSize: Flow<Int>
    val completedRoutesCount: Flow<Int>
    val draftOrActivesRouteCount: Flow<Int>
    suspend fun complete()
    suspend fun makeArrivedForEnd()
    suspend fun makeArrivedForHome()
    suspend fun toggleCompletion(id:String, state:StepState)
    suspend fun schedule(id: String)
    suspend fun changeStopState(id: String, stepState: StepState)
    suspend fun startRouteForStartButton()
    suspend fun makeActive(route: Route)
    /**
     * The two makeActive overloads differ only by argument: a whole Route, or the string id of one
     * step.
     */
    suspend fun makeActive(stepId:String)
    suspend fun undoStep(id: String)
    /**
     * Both this and reverseStopsOrder take a nullable Route, so implementations must handle a null
     * argument.
     */
    suspend fun duplicateRoute(route: Route?)
    suspend fun reverseStopsOrder(route: Route?)
    suspend fun clearAllDirection(route: Route)
    suspend fun setVehicle(vehicle: Vehicle)
    suspend fun setOptimizationMode(optimizationMode: OptimizationMode)
    suspend fun setRoadSide(roadSide: RoadSide)
    suspend fun setScheduledDepartureTime(date: Date?)
    suspend fun setCurrentRouteName(name:String)
    suspend fun setRoadRestrictions(restrictions: List<RoadRestriction>)
    suspend fun updateStep(steps:Step)
    suspend fun updateSteps(steps:List<Step>)
    suspend fun prepareNextActiveStop(step: Step)
    suspend fun preapareToRestart()
    suspend fun startRoute()
    suspend fun getAllRoutes(): List<Route>
    suspend fun createNewRoute()
    suspend fun import(route: Route)
    suspend fun createStartTask(placeMark: Placemark)
    suspend fun createEndTask(placeMark: Placemark)
    suspend fun updateRoute(route: Route)
    suspend fun setAttachments(stepId: String, attachments: List<Attachment>)
    suspend fun addAttachment(stepId: String, attachment: Attachment, unique: Boolean = true)
    suspend fun removeAttachment(stepId: String, kind: AttachmentKind)
    /**
     * Both arguments default to null, so reOptimize() can be called with no arguments; its
     * returned Route has the same type that applyOptimized accepts.
     */
    suspend fun reOptimize(supportingStep: Step? = null, selectedStep: Step? = null):Route
    suspend fun applyOptimized(route: Route)
    suspend fun updateSupporting(supportingStep: Step):Route
    suspend fun removeSupporting():Route
    suspend fun edit()

    /**
     * Offset and limit page the draft list; with pages of 10, offset 20 and limit 10 ask for the
     * third page.
     */
    suspend fun getDraftRoutes(offset: Int, limit:Int):List<Route>
    suspend fun getCompletedRoutes(offset: Int, limit:Int):List<Route>
    suspend fun moveStep(oldStopId: String, newStepId: String)

    suspend fun addStop(step: Step): Route
    suspend fun completeStop(id: String)
    suspend fun skip(id: String)
    suspend fun addStops(steps: List<Step>): Route
    /**
     * Stops can be deleted by Placemark or by id; the bulk id form takes a Set, so repeated ids
     * cannot be passed.
     */
    suspend fun deleteStop(placeMark: Placemark)
    suspend fun deleteStop(id: String)
    suspend fun deleteStops(placeMarks: List<Placemark>)
    suspend fun deleteStops(stopIds: Set<String>)
    suspend fun deleteRoute(id:String)
    suspend fun assignTrackingId():Route
    suspend fun deleteAllJobs()
}
