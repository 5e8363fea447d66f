/*
 * Room access to a table that holds at most one saved optimization state: saveRouteState deletes
 * every row and then inserts, so getRouteState returns that single row or null when empty.
 */
package com.pridavik.mywayapp.db.saveState

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OptimizationStateDao {
    @Query("DELETE FROM optimization_state_table")
    suspend fun clearRouteState()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRouteState(state: OptimizationStateEntity)

    @Query("SELECT * FROM optimization_state_table LIMIT 1")
    suspend fun getRouteState(): OptimizationStateEntity?

    // Overwrites the existing row each time
    suspend fun saveRouteState(state: OptimizationStateEntity) {
        // Each saved entity gets a new UUID, so REPLACE alone would never hit a conflict; clearing
        // first keeps only one row.
        clearRouteState()
        insertRouteState(state)
    }
}
