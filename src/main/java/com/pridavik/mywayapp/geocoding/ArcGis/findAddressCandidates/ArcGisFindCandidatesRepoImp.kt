/*
 * Calls ArcGisApi.findCandidates with the caller's text, magicKey and location plus the current
 * language tag. It turns every HTTP reply or thrown exception into a Result, and lets coroutine
 * cancellation pass through.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ArcGisFindCandidatesRepoImp @Inject constructor(
    private val arcGisApi: ArcGisApi,
) : ArcGisFindCandidatesRepo {
    override suspend fun findCandidates(
        singleLine: String,
        magicKey: String,
        location: String
    ): Result<ArcGisCandidatesResponse?> {
        return try {
            val response = arcGisApi.findCandidates(
                apiKey = "YOUR_ARCGIS_API_KEY",
                singleLine = singleLine,
                magicKey = magicKey,
                langCode = LocaleUtil.getCurrentLanguageTag(),
                location = location
            )

            // Only status 200 with a body counts as success; any other 2xx is an error.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else {
                // The error keeps whatever body came back, possibly null, plus the HTTP status
                // message.
                Result.Error(response.body(), response.message())
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of becoming a
            // Result.Error.
            throw e
        } catch (e: Exception) {
            // Network or parsing failures become an error with no data.
            Result.Error(null, e.message)
        }
    }
}
