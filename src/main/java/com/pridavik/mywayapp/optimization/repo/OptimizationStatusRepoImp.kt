/*
 * Polls the status of an optimization by id through OptimizationApi and maps the reply to the
 * app's Result type. It uses the same bearer header and the same 200-with-body success rule as the
 * other repositories.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.utils.HawkManager
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class OptimizationStatusRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi
) : OptimizationStatusRepo {

    private val authorizationToken = "Bearer "

    /**
     * Result is written fully qualified because it is not imported, and a bare Result would
     * resolve to kotlin.Result.
     */
    override suspend fun getStatus(id: String): com.pridavik.mywayapp.utils.Result<OptimizationMainResponse> {
        try {

            val authorization = authorizationToken + HawkManager.accessToken

            val response = optimizationApi.getStatus(
                "YOUR_API_KEY", authorization, "application/json", id
            )

            if (response.code() == 200 && response.body() != null) {
                return com.pridavik.mywayapp.utils.Result.Success(response.body())
            } else {
                // This Error carries neither a body nor a status code, so callers get only the
                // message.
                return com.pridavik.mywayapp.utils.Result.Error(null, response.message())
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown; any other exception below becomes Error with its message.
            throw e
        } catch (e: Exception) {
            return com.pridavik.mywayapp.utils.Result.Error(null, e.message)
        }
    }
}
