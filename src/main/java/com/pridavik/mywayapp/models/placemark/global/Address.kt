/*
 * Holds a structured postal address in which every field is nullable, so any part may be absent;
 * kotlinx.serialization builds its serializer from the annotation.
 */
package com.pridavik.mywayapp.models.placemark.global

import kotlinx.serialization.Serializable

@Serializable
data class Address(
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
    val state: String?,
)
