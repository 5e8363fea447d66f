/*
 * Room access to saved_place_table holding SavedPlace rows. Inserts, deletes and updates are
 * suspend calls, the list reads are plain blocking calls, and the count is a Flow that re-emits
 * when the table changes.
 */
package com.pridavik.mywayapp.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pridavik.mywayapp.db.entities.SavedPlace
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedPlaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoritePlace(savedPlace: SavedPlace)

    @Delete
    suspend fun deleteFavoritePlace(savedPlace: SavedPlace)

    @Update
    suspend fun updateSavedPlace(savedPlace: SavedPlace)

    /**
     * Not a suspend function, so Room rejects a call on the main thread unless main-thread queries
     * are allowed. With no ORDER BY, which rows fall on each page depends on SQLite's row order.
     */
    @Query("SELECT * FROM saved_place_table LIMIT :limit OFFSET :offset")
    fun getSavedPlaceList(offset: Int, limit: Int): List<SavedPlace>

    @Query("SELECT * FROM saved_place_table")
    fun getAllSavedPlaceList(): List<SavedPlace>

    @Query("SELECT COUNT(*) FROM saved_place_table")
    fun savedPlacesCount(): Flow<Int>
}
