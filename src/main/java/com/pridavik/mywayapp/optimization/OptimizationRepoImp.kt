/*
 * Sends the route through OptimizationApi in a single call and folds the HTTP response, or any
 * exception other than cancellation, into a Resource.
 */
package com.pridavik.mywayapp.optimization

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.utils.Resource
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class OptimizationRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi
) : OptimizationRepo {

    /**
     * Prefix joined to the access token, giving a value of the form "Bearer <token>".
     */
    val authorizationToken = "Bearer "

    override suspend fun sendRoute(
        accessToken: String,
        optimizationRequest: OptimizationRequest
    ): Resource<OptimizationResponse> {
        return try {
            val response = optimizationApi.sendRoute(
                "YOUR_API_KEY",
                "${authorizationToken}$accessToken",
                "application/json",
                "application/json",
                optimizationRequest
            )

            // Only status 200 with a non-null body counts as success; other codes such as 201 or
            // 204 fall into the error branch with the response message and code.
            if (response.code() == 200 && response.body() != null) {
                Resource.Success(response.body())
            } else {
                Resource.Error(null, response.message(), response.code())
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an error
            // result.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an error carrying only its message, with no status code.
            Resource.Error(null, e.message)
        }
    }
}
