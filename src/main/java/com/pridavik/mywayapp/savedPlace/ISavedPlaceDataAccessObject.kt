/*
 * Declares the suspend calls for SavedPlace entities: paged and full reads, insert, update and
 * delete.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.db.entities.SavedPlace
import kotlinx.coroutines.flow.Flow

interface ISavedPlaceDataAccessObject {
    suspend fun getSavedPlaces(offset: Int, limit: Int): List<SavedPlace>

    suspend fun getAllSavedPlaces(): List<SavedPlace>

    suspend fun insertSavedPlace(savedPlace: SavedPlace)

    suspend fun updateSavedPlace(savedPlace: SavedPlace)

    suspend fun deleteSavedPlace(savedPlace: SavedPlace)

    /**
     * This is not a suspend function; it returns a Flow, so callers get the count by collecting
     * it.
     */
    fun getSavedPlacesCount(): Flow<Int>
}
