/*
 * Fulfils the suggestion contract by calling the injected API with a fixed key string, the query,
 * the current language tag and the optional location. It then folds the HTTP outcome into a
 * Result.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi
import com.pridavik.mywayapp.utils.LocaleUtil
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ArcGisSuggestionRepoImp @Inject constructor(
    private val arcGisApi: ArcGisApi
) : ArcGisSuggestionRepo {

    override suspend fun suggest(
        query: String,
        location: String?
    ): Result<SuggestionsResponse?> {
        return try {
            val response = arcGisApi.suggest(
                "YOUR_ARCGIS_API_KEY",
                query,
                LocaleUtil.getCurrentLanguageTag(),
                location
            )

            // Success requires both status 200 and a non-null body. A 200 with no body also
            // becomes an Error, which carries the body and message but no status code.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(response.body(), response.message())
            }

        } catch (e: CancellationException) {
            // Rethrow cancellation so the caller's coroutine still cancels instead of receiving an
            // Error.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an Error with a null body and the exception's message.
            Result.Error(null, e.message)
        }
    }

}
