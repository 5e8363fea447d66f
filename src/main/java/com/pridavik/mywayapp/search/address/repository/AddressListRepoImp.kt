/*
 * Fetches a list of placemarks for a text query through HereApi.getListAddress, sending the
 * current locale's language tag, and turns the HTTP outcome into a Result.
 */
package com.pridavik.mywayapp.search.address.repository

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.geocoding.Here.HereApi
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject

class AddressListRepoImp @Inject constructor(
    private val hereApi: HereApi
) : AddressListRepository {

    override suspend fun getAddressList(query: String): Result<BaseResponse<Placemark>> {
        return try {
            val response = hereApi.getListAddress(
                query = query,
                acceptLanguage = LocaleUtil.getCurrentLanguageTag(),
                apiKey = "YOUR_HERE_API_KEY",
                applicationID = "YOUR_HERE_APP_ID",
                showNavAttributes = "tz"
            )
            // Only status 200 with a non-null body counts as success, so any other code, including
            // other 2xx codes, becomes an Error.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(data = response.body())
            } else {
                Result.Error(null, message = response.message())
            }
        } catch (ex: Exception) {
            // Network and parsing exceptions also become an Error, and its message may be null.
            Result.Error(null, message = ex.message)
        }
    }

}
