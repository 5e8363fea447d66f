/*
 * Room row holding an optimization response and a route as strings, plus a re-optimize flag.
 */
package com.pridavik.mywayapp.db.saveState

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "optimization_state_table")
data class OptimizationStateEntity(
    @PrimaryKey val id: String, // always a unique id (e.g. UUID)
    val optimizationResponse: String,
    val route: String,
    val isReOptimize: Boolean
)
