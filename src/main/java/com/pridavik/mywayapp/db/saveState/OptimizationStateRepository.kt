/*
 * Builds an entity with a random UUID id and hands it to the DAO, which replaces whatever was
 * stored, and reads that row back.
 */
package com.pridavik.mywayapp.db.saveState

import java.util.UUID
import javax.inject.Inject

class OptimizationStateRepository @Inject constructor(
    private val dao: OptimizationStateDao
) {
    suspend fun saveState(optimizationResponse: String, route: String, isReOptimize: Boolean) {
        val state = OptimizationStateEntity(
            id = UUID.randomUUID().toString(),
            optimizationResponse = optimizationResponse,
            route = route,
            isReOptimize = isReOptimize
        )
        dao.saveRouteState(state)
    }

    /**
     * Null means nothing has been saved yet or the table was cleared.
     */
    suspend fun getState(): OptimizationStateEntity? = dao.getRouteState()
}
