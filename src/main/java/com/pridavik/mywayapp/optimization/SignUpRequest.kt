/*
 * Carries name, email, password, its confirmation and device name as one value.
 */
package com.pridavik.mywayapp.optimization

data class SignUpRequest(
    val name: String,
    val email: String,
    val password: String,
    val password_confirmation: String,
    val device_name: String
)
