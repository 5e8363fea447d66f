/*
 * Implements SignUpRepo by calling OptimizationApi with fixed key and JSON content-type arguments,
 * then turning the HTTP outcome or any thrown Exception into a Result.
 */
package com.pridavik.mywayapp.auth.signUp

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.models.optimizationProfile.SignUpRequest
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject

class SignUpRepoImp @Inject constructor(private val optimizationApi: OptimizationApi) : SignUpRepo {
    override suspend fun signUp(signUpRequest: SignUpRequest): Result<RegistrationResponse> {
        return try {
            val response = optimizationApi.signUp(
                "YOUR_API_KEY",
                "application/json",
                signUpRequest
            )
            // Only status 200 with a body counts as success, so a 201 or 204 becomes an Error with
            // the status message and code.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(
                    response.body()
                )
            } else {
                Result.Error(message = response.message(), errorCode = response.code())
            }
        } catch (ex: Exception) {
            // Exceptions carry no error code, only their message, which may be null.
            Result.Error(data = null, message = ex.message)
        }
    }

}
