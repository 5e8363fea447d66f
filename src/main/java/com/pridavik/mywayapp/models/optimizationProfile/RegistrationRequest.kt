/*
 * Pairs an auth key with a device name, both required non-null strings.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class RegistrationRequest(
    val auth_key: String,
    val device_name: String
)
