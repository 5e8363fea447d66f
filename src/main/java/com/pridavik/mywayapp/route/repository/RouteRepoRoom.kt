/*
 * Passes route reads and writes through to RouteDao. Reads are Flows of SavedRoute lists, and each
 * write first turns the Route into a SavedRoute through SavedRoute.toSavedRoute.
 */
package com.pridavik.mywayapp.route.repository

import com.pridavik.mywayapp.db.dao.RouteDao
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.SavedRoute

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RouteRepoRoom @Inject constructor(private val routeDao: RouteDao) {

    /**
     * These Flows are fetched once, when the repository is built, and every collector shares the
     * same instance.
     */
    val getActiveRoutes: Flow<List<SavedRoute>> = routeDao.getActiveAndDraftRoutesList()
    val getCompletedRoutes: Flow<List<SavedRoute>> = routeDao.getCompletedRouteList()

    val getAllRoutes: Flow<List<SavedRoute>> = routeDao.getAllRoutesList()

    suspend fun addRoute(route: Route) {
        routeDao.insertRoute(SavedRoute.toSavedRoute(route))
    }

    suspend fun updateRoute(route: Route) {
        routeDao.updateRoute(SavedRoute.toSavedRoute(route))
    }

    suspend fun removeRoute(route: Route) {
        routeDao.deleteRoute(SavedRoute.toSavedRoute(route))
    }

    /**
     * offset and limit are passed to the DAO unchanged, so paging depends on the query there.
     */
    fun getDraftRoutes(offset: Int, limit: Int): Flow<List<SavedRoute>> = routeDao.getDraftRoutes(offset, limit)

    fun getCompletedRoutes(offset: Int, limit: Int): Flow<List<SavedRoute>> = routeDao.getCompletedRoutes(offset, limit)
}
