/*
 * Declares two suspend lookups of placemarks for a text query near a location given as a longLat
 * string, each returning the response body wrapped in a Result.
 */
package com.pridavik.mywayapp.search.address.repository

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.Result

interface AddressRepository {
    suspend fun getAddress(
        query: String,
        longLat: String,
    ): Result<BaseResponse<Placemark>>

    suspend fun getAutocompleteSuggestion(
        query: String,
        longLat: String,
    ): Result<BaseResponse<Placemark>>
}
