/*
 * Groups an access token, an auth key and a Profile2 profile as one value.
 */
package com.pridavik.mywayapp.optimization

data class RegistrationResponse(
    val access_token: String,
    val auth_key: String,
    val profile: Profile2
)
