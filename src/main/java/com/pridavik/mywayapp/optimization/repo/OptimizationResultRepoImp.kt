/*
 * Fetches the result of an optimization by id through OptimizationApi, with a bearer header built
 * from HawkManager's access token at call time. Only HTTP 200 with a body counts as Success.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class OptimizationResultRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi
) : OptimizationResultRepo {

    private val authorizationToken = "Bearer "

    override suspend fun getResult(id: String): Result<OptimizationMainResponse> {
        try {

            val authorization = authorizationToken + HawkManager.accessToken

            val response = optimizationApi.getOptimizationResult(
                "YOUR_API_KEY", authorization, "application/json", id
            )

            if (response.code() == 200 && response.body() != null) {
                return Result.Success(response.body())
            } else {
                // This Error carries response.body() instead of a status code, so a non-200 reply
                // that still has a body passes it along as data.
                return Result.Error(response.body(), response.message())
            }

        } catch (e: CancellationException) {
            // Rethrown so cancellation of the calling coroutine is not swallowed; other exceptions
            // become Error with their message.
            throw e
        } catch (e: Exception) {
            return Result.Error(null, e.message)
        }
    }
}
