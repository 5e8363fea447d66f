/*
 * Fetches address details for a longLat string from the injected location service. The response is
 * mapped into Result with the same success, error and cancellation rules as the lookup repository.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class AddressRegeocodeRepoImp @Inject constructor(
    private val serviceApiLocation: ServiceApiLocation
) : AddressRegeocodeRepo {

    override suspend fun getAddressDetails(longLat: String): Result<BaseResponse<Placemark>> {
        return try {
            // The arguments are positional, so this order must match the service method's
            // parameter list. Here coordinates and language tag come before the key, the app id
            // and "tz", unlike the lookup call.
            val response = serviceApiLocation.getAddressDetails(
                longLat, LocaleUtil.getCurrentLanguageTag(), "YOUR_HERE_API_KEY",
                "YOUR_HERE_APP_ID", "tz"
            )

            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(response.body(), response.message(), response.code())
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Non-cancellation exceptions become an Error with a null body and the exception
            // message.
            Result.Error(null, e.message)
        }
    }

}
