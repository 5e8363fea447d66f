/*
 * Serializable place record holding address, time zone, apartment and selection state, with its
 * position stored under the "coordinate" key via CoordinateSerializer.
 */
package com.pridavik.mywayapp.models.placemark.global

import com.pridavik.mywayapp.models.route.CoordinateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isSelected has a default, so constructing a Placemark requires every other argument,
 * nullable ones included.
 */
@Serializable
data class Placemark(
    val title: String?,
    val uniqueKey: Int?,
    val id: String?,
    val language: String?,
    val resultType: String?,
    val localityType: String?,
    val address: Address?,
    @SerialName("coordinate")
    @Serializable(with = CoordinateSerializer::class)
    val position: Coordinate,
    val distance: Int?,
    var name: String?,
    var isSelected : Boolean = false,
    var timeZone: TimeZone?,
    var apartment: Apartment?,
    var isCustom: Boolean,
    var kind: String?
)
