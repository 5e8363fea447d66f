/*
 * Room access to saved routes in routes_table, keyed by giveId and grouped by status. Routes with
 * status 'draft' or 'active' form one group, and routes with status 'completed' form another. Each
 * group has a paged newest-first query, an unpaged query and a count Flow. Pages are read by
 * offset and limit against the matching count.
 */
package com.pridavik.mywayapp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pridavik.mywayapp.db.entities.SavedRoute
import kotlinx.coroutines.flow.Flow

@Dao
interface RouteDao {

    /**
     * REPLACE overwrites any row with the same primary key. updateRoute, by contrast, changes
     * nothing when no row has that key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoute(savedRoute: SavedRoute)

    @Update
    suspend fun updateRoute(route: SavedRoute)

    /**
     * Deleting an id that is not present removes no rows and raises no error.
     */
    @Query("DELETE FROM routes_table WHERE giveId = :routeId")
    suspend fun deleteRouteById(routeId: String)

    /**
     * Returns null when no route has this giveId.
     */
    @Query("SELECT * FROM routes_table WHERE giveId = :routeId")
    suspend fun getRouteById(routeId: String): SavedRoute?

    @Query("SELECT * FROM routes_table WHERE status IN ('draft', 'active') ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    suspend fun getDraftRoutes(offset:Int, limit:Int): List<SavedRoute>

    /**
     * Unpaged overload: returns every draft or active route at once.
     */
    @Query("SELECT * FROM routes_table WHERE status IN ('draft', 'active')")
    suspend fun getDraftRoutes(): List<SavedRoute>

    /**
     * Emits a new count whenever routes_table changes.
     */
    @Query("SELECT COUNT(*) FROM routes_table WHERE status IN ('draft', 'active')")
    fun draftOrActiveRoutesCount(): Flow<Int>

    /**
     * Offset is the number of rows skipped. For example, offset 20 and limit 10 returns rows
     * 21–30. Newest first.
     */
    @Query("SELECT * FROM routes_table WHERE status = 'completed' ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    suspend fun getCompletedRoutes(offset: Int, limit: Int): List<SavedRoute>


    /**
     * Unlike the paged overload, this query has no ORDER BY, so the row order is left to SQLite.
     */
    @Query("SELECT * FROM routes_table WHERE status = 'completed'")
    suspend fun getCompletedRoutes(): List<SavedRoute>

    /**
     * Ignores status, so rows of every status are returned, including any outside draft, active
     * and completed.
     */
    @Query("SELECT * FROM routes_table")
    suspend fun getAllRoutes(): List<SavedRoute>


    /**
     * Counts the same rows as the unpaged getCompletedRoutes, so it can bound offsets for the
     * paged query.
     */
    @Query("SELECT COUNT(*) FROM routes_table WHERE status = 'completed'")
    fun completedRoutesCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM routes_table")
    fun allRoutesCount(): Flow<Int>

    /**
     * Names from every route regardless of status; duplicates are kept because there is no
     * DISTINCT.
     */
    @Query("Select name From routes_table")
    suspend fun getRouteNames(): List<String>
}
