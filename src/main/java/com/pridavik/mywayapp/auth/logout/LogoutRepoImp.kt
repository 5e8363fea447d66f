/*
 * Calls the API's logout with the token sent as a Bearer header, and maps the HTTP response to a
 * Result.
 */
package com.pridavik.mywayapp.auth.logout

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.utils.Result

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class LogoutRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi,
) : LogoutRepo {

    override suspend fun logout(accessToken: String): Result<Any> {
        return try {
            val response = optimizationApi.logout("YOUR_X_CORE_API_KEY", "Bearer $accessToken", "application/json")
            if (response.isSuccessful) {
                // An empty success body becomes Unit, so Success never holds null.
                Result.Success(response.body() ?: Unit)
            } else
                Result.Error(null, response.message(), response.code())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an Error.
            throw e
        } catch (e: Exception) {
            Result.Error(null, e.message)
        }
    }
}
