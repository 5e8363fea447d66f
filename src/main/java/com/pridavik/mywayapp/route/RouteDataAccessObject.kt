package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.dao.RouteDao
import com.pridavik.mywayapp.db.entities.SavedRoute
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.utils.HawkManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * A data access object class for managing operations related to routes.
 *
 * This class acts as an interface for accessing route-related data stored in
 * a database. It utilizes the [RouteDao] to interact with the persistence layer
 * while employing Dependency Injection to inject required dependencies.
 *
 * @property routeDao Data access object for route operations in the database.
 * @property preferences User-specific preferences used for default route creation.
 */
class RouteDataAccessObject @Inject constructor(
    private val routeDao: RouteDao,
    private val preferences: IUserPreferences,
) : IRouteDataAccessObject {
    /**
     * Updates an existing route in the database and marks it as the active route.
     *
     * @param route The updated [Route] object to be saved.
     */
    override suspend fun updateRoute(route: Route) {
        // The stored row is built from a Route rebuilt through RouteDTO, not from the caller's
        // instance directly.
        val modifiedRoute = Route.fromDto(RouteDTO.from(route))
        SavedRoute.from(modifiedRoute).let {
            // The active id is written before the insert. If the insert fails, the id can point at
            // no stored row, and getActiveRoute then creates a fresh empty route.
            HawkManager.putActiveRouteId(route.id)
            routeDao.insertRoute(it)
        }
    }

    /**
     * Retrieves the active route from the database.
     * If no active route is found, creates and inserts a new "empty" route.
     *
     * @return The active [Route] object.
     */
    override suspend fun getActiveRoute(): Route {
        // A null result means no row exists for the stored active id, so we fall through to
        // creating one.
        routeDao.getRouteById(HawkManager.activeRouteId)?.let {
            return it.toRoute()
        }
        // updateRoute both stores the new empty route and makes its id the active id, so the next
        // call finds it instead of creating another.
        return Route.newEmptyRoute(preferences).also { updateRoute(it) }
    }

    /**
     * Fetches all draft routes.
     *
     * @return A list of draft [Route] objects.
     */
    override suspend fun getDraftRoutes(): List<Route> {
        return routeDao.getDraftRoutes().map { it.toRoute() }
    }

    /**
     * Fetches all completed routes.
     *
     * @return A list of completed [Route] objects.
     */
    override suspend fun getCompletedRoutes(): List<Route> {
        return routeDao.getCompletedRoutes().map { it.toRoute() }
    }

    /**
     * Fetches all routes regardless of their status.
     *
     * @return A list of all [Route] objects.
     */
    override suspend fun getAllRoutes(): List<Route> {
        return routeDao.getAllRoutes().map { it.toRoute() }
    }

    /**
     * Fetches the names of all routes.
     *
     * @return A list of route names.
     */
    override suspend fun getAllRoutesName(): List<String> {
        return routeDao.getRouteNames()
    }

    /**
     * Fetches a paginated list of draft routes.
     *
     * @param offset The starting position of the pagination.
     * @param limit The maximum number of routes to fetch.
     * @return A list of draft [Route] objects within the specified range.
     */
    override suspend fun getDraftRoutes(offset: Int, limit: Int): List<Route> {
        return routeDao.getDraftRoutes(offset, limit).map { it.toRoute() }
    }

    /**
     * Fetches a paginated list of completed routes.
     *
     * @param offset The starting position of the pagination.
     * @param limit The maximum number of routes to fetch.
     * @return A list of completed [Route] objects within the specified range.
     */
    override suspend fun getCompletedRoutes(offset: Int, limit: Int): List<Route> {
        return routeDao.getCompletedRoutes(offset, limit).map { it.toRoute() }
    }

    /**
     * Emits the count of draft and active routes as a flow.
     *
     * @return A [Flow] containing the count of draft and active routes.
     */
    override fun draftOrActiveRoutesCount(): Flow<Int> {
        return routeDao.draftOrActiveRoutesCount()
    }

    /**
     * Emits the count of completed routes as a flow.
     *
     * @return A [Flow] containing the count of completed routes.
     */
    override fun completedRoutesCount(): Flow<Int> {
        return routeDao.completedRoutesCount()
    }

    /**
     * Emits the total count of all routes as a flow.
     *
     * @return A [Flow] containing the total count of all routes.
     */
    override fun allRoutesCount(): Flow<Int> {
        return routeDao.allRoutesCount()
    }

    override suspend fun deleteRouteById(id: String) {
        // The active route id is left unchanged here. Deleting the active route makes the next
        // getActiveRoute create and store a new empty route.
        routeDao.deleteRouteById(id)
    }
}
