/*
 * Contract for fetching one Placemark by id, wrapped in Result.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.utils.Result

interface AddressLookUpRepo {
    suspend fun lookup(id: String): Result<Placemark?>
}
