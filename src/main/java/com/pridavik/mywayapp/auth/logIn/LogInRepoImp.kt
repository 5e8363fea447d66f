/*
 * Implements the login contract over the remote API: each call sends fixed headers, maps a 200
 * response with a body to Success and anything else to Error carrying the HTTP message and code.
 * Exceptions also become Error, except coroutine cancellation.
 */
package com.pridavik.mywayapp.auth.logIn

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.LogInRequest
import com.pridavik.mywayapp.models.optimizationProfile.Profile2
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

class LogInRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi,
) : LogInRepo {

    /**
     * Joined with the stored access token to form the Authorization header in getUser.
     */
    val authorizationToken = "Bearer "

    override suspend fun login(loginRequest: LogInRequest): Result<RegistrationResponse> {
        return try {
            val response = optimizationApi.login(
                "YOUR_X_CORE_API_KEY",
                "application/json",
                loginRequest
            )
            // Only 200 counts; other 2xx codes or an empty body yield Error.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body()!!)
            } else
                Result.Error(message = response.message(), errorCode = response.code())
        } catch (e: Exception) {
            // Rethrown so cancelling the caller's coroutine still stops it rather than surfacing
            // as a login error.
            if (e is CancellationException) throw e
            Result.Error(message = e.message)
        }
    }

    override suspend fun getUser(): Result<Profile2> {
        return try {
            // With no stored token the header is just the prefix.
            val authorization = authorizationToken+HawkManager.accessToken
            val response = optimizationApi.getUser(
                "YOUR_X_CORE_API_KEY",
                authorization,
            )
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body()!!)
            } else
                Result.Error(message = response.message(), errorCode = response.code())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Error(message = e.message)
        }
    }
}
