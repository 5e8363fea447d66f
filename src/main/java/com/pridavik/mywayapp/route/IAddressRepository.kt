/*
 * Repository contract that matches IAddressDataAccessObject method for method. Contact-id lookups
 * and deletes key on the placemark's contact, and getAddressWithId keys on its own id.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.entities.Placemark
import kotlinx.coroutines.flow.Flow

interface IAddressRepository {
    suspend fun addAddress(placemark: Placemark)

    suspend fun removeAddress(placemark: Placemark)

    suspend fun getAddress(contactId: String): Placemark?

    fun getAddresses(): Flow<List<Placemark>>

    suspend fun removeAddressWithContactId(contactId: String)

    suspend fun getAddressWithId(id: String): Placemark?
}
