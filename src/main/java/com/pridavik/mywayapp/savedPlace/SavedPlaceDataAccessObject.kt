/*
 * Adapts the injected SavedPlaceDao to the ISavedPlaceDataAccessObject interface by forwarding
 * each call unchanged, sometimes to a differently named DAO method such as insertFavoritePlace.
 * Every method except the count suspends, and the count comes back as a Flow.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.db.dao.SavedPlaceDao
import com.pridavik.mywayapp.db.entities.SavedPlace
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SavedPlaceDataAccessObject @Inject
constructor(private val savedPlaceDao: SavedPlaceDao) : ISavedPlaceDataAccessObject {

    override suspend fun getSavedPlaces(offset: Int, limit: Int): List<SavedPlace> =
        savedPlaceDao.getSavedPlaceList(offset, limit)

    override suspend fun insertSavedPlace(savedPlace: SavedPlace) {
        savedPlaceDao.insertFavoritePlace(savedPlace)
    }

    override suspend fun deleteSavedPlace(savedPlace: SavedPlace) {
        savedPlaceDao.deleteFavoritePlace(savedPlace)
    }

    override suspend fun updateSavedPlace(savedPlace: SavedPlace) {
        savedPlaceDao.updateSavedPlace(savedPlace)
    }

    override fun getSavedPlacesCount(): Flow<Int> = savedPlaceDao.savedPlacesCount()

    override suspend fun getAllSavedPlaces(): List<SavedPlace> =
        savedPlaceDao.getAllSavedPlaceList()
}
