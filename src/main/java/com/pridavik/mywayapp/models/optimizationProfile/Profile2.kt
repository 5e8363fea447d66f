/*
 * Holds an account's numeric id, name, email and two timestamps kept as plain strings.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class Profile2(
    val id: Int,
    val name: String,
    val email: String,
    val created_at: String,
    val updated_at: String
)
