/*
 * Exposes saved places to the rest of the app by delegating every operation to the injected
 * ISavedPlaceDataAccessObject, with no logic of its own.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.db.entities.SavedPlace
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SavedPlaceRepository @Inject
constructor(private val dao: ISavedPlaceDataAccessObject) :
    ISavedPlaceRepository {

    // The count Flow is obtained once at construction, and every getSavedPlacesCount call returns
    // that same instance.
    private val savedPlacesCount: Flow<Int> = dao.getSavedPlacesCount()

    override fun getSavedPlacesCount(): Flow<Int> = savedPlacesCount

    override suspend fun getSavedPlaces(offset: Int, limit: Int): List<SavedPlace> =
        dao.getSavedPlaces(offset, limit)

    override suspend fun insertSavedPlace(savedPlace: SavedPlace) =
        dao.insertSavedPlace(savedPlace)

    override suspend fun deleteSavedPlace(savedPlace: SavedPlace) =
        dao.deleteSavedPlace(savedPlace)

    override suspend fun updateSavedPlace(savedPlace: SavedPlace) =
        dao.updateSavedPlace(savedPlace)

    override suspend fun getAllSavedPlaces(): List<SavedPlace> = dao.getAllSavedPlaces()

}
