/*
 * Route storage contract. The count methods return Flows that are collected over time, while the
 * list queries are one-shot suspend calls, and some of them are paged by offset and limit.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import kotlinx.coroutines.flow.Flow

interface IRouteDataAccessObject {
    fun allRoutesCount(): Flow<Int>

    fun draftOrActiveRoutesCount(): Flow<Int>

    fun completedRoutesCount(): Flow<Int>

    suspend fun getAllRoutes(): List<Route>

    /**
     * Entries are nullable, so a route without a name can show up as a null in the list.
     */
    suspend fun getAllRoutesName(): List<String?>

    suspend fun getCompletedRoutes(): List<Route>

    suspend fun getDraftRoutes(): List<Route>

    suspend fun updateRoute(route: Route)

    /**
     * A new empty route is stored and returned when no route is active.
     */
    suspend fun getActiveRoute(): Route

    suspend fun deleteRouteById(id: String)

    suspend fun getDraftRoutes(offset: Int, limit: Int): List<Route>

    suspend fun getCompletedRoutes(offset: Int, limit: Int): List<Route>
}
