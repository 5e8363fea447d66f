/*
 * Pairs an auth key with a device name for registration.
 */
package com.pridavik.mywayapp.optimization

data class RegistrationRequest(
    val auth_key: String,
    val device_name: String
)
