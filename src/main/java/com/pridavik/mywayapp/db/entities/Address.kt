/*
 * Holds an address as nullable string parts, any of which may be missing.
 */
package com.pridavik.mywayapp.db.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable both build their formats from these constructor properties.
 */
@Parcelize
@Serializable
data class Address (
    val label: String?,
    val countryCode: String?,
    val countryName: String?,
    val county: String?,
    val city: String?,
    val district: String?,
    val postalCode: String?,
    val street: String?,
    val houseNumber: String?,
    val stateCode: String?,
    val state: String?
) : Parcelable
