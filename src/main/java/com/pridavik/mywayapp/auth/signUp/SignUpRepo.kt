/*
 * Declares the sign-up contract: send a SignUpRequest and get back a Result wrapping the
 * RegistrationResponse.
 */
package com.pridavik.mywayapp.auth.signUp

import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.models.optimizationProfile.SignUpRequest
import com.pridavik.mywayapp.utils.Result

interface SignUpRepo {
    suspend fun signUp(signUpRequest: SignUpRequest): Result<RegistrationResponse>
}
