/*
 * Submits an optimization request through OptimizationApi and turns the HTTP outcome into a
 * Result. Each call builds a bearer Authorization header from HawkManager's current access token
 * and sends JSON. Only an HTTP 200 with a body maps to Success.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationRequest
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

private val TAG = OptimizationRepoImp::class.simpleName

class OptimizationRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi
) : OptimizationRepo {
    private val authorizationToken = "Bearer "

    override suspend fun sendRoute(
        optimizationRequest: OptimizationRequest
    ): Result<OptimizationMainResponse> {
        try {

            val authorization = authorizationToken + HawkManager.accessToken

            val response = optimizationApi.sendRoute(
                "YOUR_API_KEY", authorization, "application/json", "application/json", optimizationRequest
            )

            // A 200 with a null body, or any other code including other 2xx codes, becomes Error
            // carrying the message and status code.
            return if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(null, response.message(), response.code())
            }

        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // request.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes Error with its message and no status code.
            return Result.Error(null, e.message)
        }
    }
}
