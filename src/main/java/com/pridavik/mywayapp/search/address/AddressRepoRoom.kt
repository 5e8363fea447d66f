/*
 * Wraps AddressDao for Placemark storage. readAllAddress exposes the DAO's LiveData list, taken
 * once at construction, and the suspend add and remove calls hand the DAO a copy of the placemark.
 */
package com.pridavik.mywayapp.search.address

import androidx.lifecycle.LiveData
import com.pridavik.mywayapp.db.dao.AddressDao
import com.pridavik.mywayapp.db.entities.Placemark
import javax.inject.Inject

class AddressRepoRoom @Inject constructor(private val addressDao: AddressDao) {
    val readAllAddress: LiveData<List<Placemark>> = addressDao.getAllAddress()
    suspend fun addAddress(placemark: Placemark){
        addressDao.insertAddress(placemark.copy())
    }
    suspend fun removeAddress(placemark: Placemark){
        addressDao.deleteAddress(placemark.copy())
    }
}
