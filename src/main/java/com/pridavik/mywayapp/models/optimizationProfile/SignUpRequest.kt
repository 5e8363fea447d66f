/*
 * Holds name, email, password, its confirmation and a device name; nothing here checks that the
 * two passwords match.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class SignUpRequest(
    val name: String,
    val email: String,
    val password: String,
    val password_confirmation: String,
    val device_name: String
)
