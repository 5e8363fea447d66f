/*
 * Looks up a Placemark by id through the injected lookup API. The call passes the id, fixed key
 * and app-id strings, "tz" and the current language tag, and the HTTP response is folded into a
 * Result.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class AddressLookUpRepoImp @Inject constructor(
    private val lookUpApi: HereLookUpApi
) : AddressLookUpRepo {

    override suspend fun lookup(id: String): Result<Placemark?> {
        return try {
            val response = lookUpApi.lookup(
                id,
                "YOUR_HERE_API_KEY",
                "YOUR_HERE_APP_ID",
                "tz",
                LocaleUtil.getCurrentLanguageTag()
            )

            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else {
                // A non-200 status or an empty body gives an Error holding the body, the message
                // and the status code; a 404, for example, yields Error(body, message, 404).
                Result.Error(response.body(), response.message(), response.code())
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than converted, so coroutine cancellation keeps
            // working.
            throw e
        } catch (e: Exception) {
            Result.Error(null, e.message)
        }
    }
}
