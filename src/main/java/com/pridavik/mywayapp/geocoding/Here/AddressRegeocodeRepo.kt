/*
 * Contract for fetching address details for a longLat string, returned as a Result of
 * BaseResponse<Placemark>.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.Result

interface AddressRegeocodeRepo {
    suspend fun getAddressDetails(longLat: String): Result<BaseResponse<Placemark>>
}
