/*
 * Calls the ArcGis reverse-geocode endpoint with the current language tag and wraps the outcome in
 * Result, so callers see failures as Error values.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ArcGisReverseRepImp @Inject constructor(
    private val arcGisApi: ArcGisApi
) : ArcGisReverseRep {
    override suspend fun getReverseGeocode(location: String): Result<ArcGisReverseGeocodeResponse> {
        return try {
            val response = arcGisApi.reverseGeocode(
                apiKey = "YOUR_ARCGIS_API_KEY",
                location = location,
                langCode = LocaleUtil.currentLanguageTag
            )
            // Only status 200 with a body counts as success; any other code, or a missing body,
            // gives Error carrying the body and the HTTP message.
            if (response.code() == 200 && response.body() != null)
                Result.Success(data = response.body())
            else
                Result.Error(data = response.body(), message = response.message())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancelling still propagates; any other
            // exception becomes Error with that exception's message.
            throw e
        } catch (e: Exception) {
            Result.Error(
                data = null,
                message = e.message
            )
        }
    }
}
