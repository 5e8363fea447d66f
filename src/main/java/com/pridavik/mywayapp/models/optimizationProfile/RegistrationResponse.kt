/*
 * Bundles an access token, an auth key and a nested Profile2 record.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class RegistrationResponse(
    val access_token: String,
    val auth_key: String,
    val profile: Profile2
)
