/*
 * Declares a suspend call that looks up placemarks for a text query and returns them wrapped in a
 * Result.
 */
package com.pridavik.mywayapp.search.address.repository

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.Result

interface AddressListRepository {

    suspend fun getAddressList(
        query: String,
    ): Result<BaseResponse<Placemark>>
}
