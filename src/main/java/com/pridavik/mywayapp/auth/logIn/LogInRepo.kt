/*
 * Declares the suspending login and current-user calls, each returning its outcome as a Result
 * instead of throwing.
 */
package com.pridavik.mywayapp.auth.logIn

import com.pridavik.mywayapp.models.optimizationProfile.LogInRequest
import com.pridavik.mywayapp.models.optimizationProfile.Profile2
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.utils.Result

interface LogInRepo {

    suspend fun login(loginRequest: LogInRequest): Result<RegistrationResponse>
    suspend fun getUser(): Result<Profile2>

}
