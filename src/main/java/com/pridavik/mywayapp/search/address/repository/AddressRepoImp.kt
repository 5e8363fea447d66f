/*
 * Queries HereApi for placemarks near a location in two ways: getAddress uses the auto-suggest
 * endpoint with the show fields details and tz, and getAutocompleteSuggestion uses the
 * autocomplete endpoint. Both pass longLat on unchanged and send the current locale's language
 * tag. Each maps the response the same way. A 2xx status with a body gives Success, any other
 * response gives an Error carrying the status code, and a thrown exception gives an Error with
 * only its message.
 */
package com.pridavik.mywayapp.search.address.repository

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.geocoding.Here.HereApi
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject

class AddressRepoImp @Inject constructor(
    private val hereApi: HereApi
) : AddressRepository {

    override suspend fun getAddress(
        query: String,
        longLat: String
    ): Result<BaseResponse<Placemark>> {
        return try {
            // At most 8 results are requested, and longLat is sent as the circle parameter.
            val response = hereApi.getAutoSuggestResults(
                apiKey = "YOUR_HERE_API_KEY",
                applicationID = "YOUR_HERE_APP_ID",
                addressQuery = query,
                show = "details,tz",
                acceptLanguage = LocaleUtil.getCurrentLanguageTag(),
                limit = 8,
                circle = longLat
            )

            // isSuccessful accepts any 2xx status, unlike the 200-only check in
            // AddressListRepoImp.
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(null, message = "Response body is null", errorCode = response.code())
            } else {
                Result.Error(null, message = response.message(), errorCode = response.code())
            }
        } catch (ex: Exception) {
            // No errorCode is set here, because there is no response when the call throws.
            Result.Error(null, message = ex.message)
        }
    }



    override suspend fun getAutocompleteSuggestion(
        query: String,
        longLat: String
    ): Result<BaseResponse<Placemark>> {
        return try {
            val response = hereApi.getAutocompleteSuggestions(
                apiKey = "YOUR_HERE_API_KEY",
                applicationID = "YOUR_HERE_APP_ID",
                query = query,
                acceptLanguage = LocaleUtil.getCurrentLanguageTag(),
                at = longLat
            )

            if (response.isSuccessful) {
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(null, message = "Response body is null", errorCode = response.code())
            } else {
                Result.Error(null, message = response.message(), errorCode = response.code())
            }

        } catch (ex: Exception) {
            Result.Error(null, message = ex.message)
        }
    }
}
