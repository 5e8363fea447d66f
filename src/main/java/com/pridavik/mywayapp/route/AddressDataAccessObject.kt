/*
 * Implements IAddressDataAccessObject by forwarding each call one-to-one to the injected
 * AddressDao, with no caching or conversion. Placemarks are found either by contact id
 * (getAddress, removeAddressWithContactId) or by their own id (getAddressWithId). getAddresses
 * hands back the DAO's Flow unchanged, so collectors see whatever that DAO emits.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.dao.AddressDao
import com.pridavik.mywayapp.db.entities.Placemark
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AddressDataAccessObject @Inject constructor(
    private val addressDao: AddressDao
) : IAddressDataAccessObject {

    override suspend fun addAddress(placemark: Placemark) {
        addressDao.insertAddress(placemark)
    }

    override suspend fun removeAddress(placemark: Placemark) {
        addressDao.deleteAddress(placemark)
    }

    override suspend fun getAddress(contactId: String): Placemark? {
        return addressDao.getPlacemark(contactId)
    }

    override fun getAddresses(): Flow<List<Placemark>> {
        return addressDao.getAllPlacemarks()
    }

    override suspend fun removeAddressWithContactId(contactId: String) {
        addressDao.deleteAddressWithContactId(contactId)
    }

    override suspend fun getAddressWithId(id: String): Placemark? {
        return addressDao.getPlacemarkWithId(id)
    }
}
