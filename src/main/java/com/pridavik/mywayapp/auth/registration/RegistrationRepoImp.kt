/*
 * Sends the registration request to the API with JSON headers and turns the response into a
 * Result.
 */
package com.pridavik.mywayapp.auth.registration

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationRequest
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class RegistrationRepoImp @Inject constructor(private val optimizationApi: OptimizationApi) : RegistrationRepo {
    override suspend fun getAccessToken(request: RegistrationRequest): Result<RegistrationResponse> {
        return try {
            val response = optimizationApi.getAccessToken("YOUR_API_KEY", "application/json", "application/json", request)
            // Only status 200 with a body counts as success; a 201, or a 200 with no body, becomes
            // an Error carrying message and code.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else
                Result.Error(null, response.message(), response.code())
        } catch (e: CancellationException) {
            // Cancellation propagates so the coroutine stops; any other exception becomes an Error
            // holding only its message.
            throw e
        } catch (e: Exception) {
            Result.Error(null, e.message)
        }
    }
}
