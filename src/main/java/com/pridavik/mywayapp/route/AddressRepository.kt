/*
 * Passes every call straight through to IAddressDataAccessObject. Handling of missing ids,
 * duplicates and failures is therefore whatever the injected data access object does. Because the
 * constructor takes the interface rather than AddressDao, any implementation of it can be injected
 * here.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.entities.Placemark
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AddressRepository @Inject constructor(
    private val addressDao: IAddressDataAccessObject
) : IAddressRepository {

    override suspend fun addAddress(placemark: Placemark) {
        addressDao.addAddress(placemark)
    }

    override suspend fun removeAddress(placemark: Placemark) {
        addressDao.removeAddress(placemark)
    }

    override suspend fun getAddress(contactId: String): Placemark? {
        return addressDao.getAddress(contactId)
    }

    override fun getAddresses(): Flow<List<Placemark>> {
        return addressDao.getAddresses()
    }

    override suspend fun removeAddressWithContactId(contactId: String) {
        addressDao.removeAddressWithContactId(contactId)
    }

    override suspend fun getAddressWithId(id: String): Placemark? {
        return addressDao.getAddressWithId(id)
    }
}
