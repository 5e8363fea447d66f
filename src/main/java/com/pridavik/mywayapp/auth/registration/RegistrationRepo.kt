/*
 * A single suspend call turns a registration request into a Result that holds the registration
 * response or an error.
 */
package com.pridavik.mywayapp.auth.registration

import com.pridavik.mywayapp.models.optimizationProfile.RegistrationRequest
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.utils.Result

/** Device auto-registration on the optimizer backend. */
interface RegistrationRepo {
    suspend fun getAccessToken(request: RegistrationRequest): Result<RegistrationResponse>
}
