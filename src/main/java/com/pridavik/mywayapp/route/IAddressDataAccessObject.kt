/*
 * Storage contract for Placemark addresses, where nullable lookups signal that nothing matched.
 * getAddresses is not suspend because it returns a Flow that callers collect for the whole list.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.entities.Placemark
import kotlinx.coroutines.flow.Flow

interface IAddressDataAccessObject {

    suspend fun addAddress(placemark: Placemark)

    suspend fun removeAddress(placemark: Placemark)

    suspend fun getAddress(contactId: String): Placemark?

    fun getAddresses(): Flow<List<Placemark>>

    suspend fun removeAddressWithContactId(contactId: String)

    suspend fun getAddressWithId(id: String): Placemark?


}
