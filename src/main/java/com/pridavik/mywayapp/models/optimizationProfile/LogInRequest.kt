/*
 * Login credentials together with a device name, all three required strings.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class LogInRequest(
    val email: String,
    val password: String,
    val device_name: String
)
