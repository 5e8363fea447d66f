/*
 * Holds an account's id, name, email and creation and update values.
 */
package com.pridavik.mywayapp.optimization

data class Profile2(
    val id: Int,
    val name: String,
    val email: String,
    val created_at: String,
    val updated_at: String
)
