/*
 * A repository contract whose signatures match the saved-place data-access interface one for one:
 * the same suspend reads and writes plus a Flow of the count.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.db.entities.SavedPlace
import kotlinx.coroutines.flow.Flow

interface ISavedPlaceRepository {
    suspend fun getSavedPlaces(offset: Int, limit: Int): List<SavedPlace>
    suspend fun insertSavedPlace(savedPlace: SavedPlace)
    suspend fun updateSavedPlace(savedPlace: SavedPlace)
    suspend fun deleteSavedPlace(savedPlace: SavedPlace)

    fun getSavedPlacesCount(): Flow<Int>

    suspend fun getAllSavedPlaces(): List<SavedPlace>
}
