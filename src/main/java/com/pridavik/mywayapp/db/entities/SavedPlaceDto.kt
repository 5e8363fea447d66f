/*
 * Holds a saved place as a serializable record with address and customer fields, a map placemark,
 * display icon and tint, service time, time windows and a last-update date.
 */
package com.pridavik.mywayapp.db.entities

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.route.DateSerializer
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.HawkManager
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Only placemarkData and updatedAt have no default, so decoding fails if either is missing. The
 * serviceTime default is read from HawkManager each time an instance is built without it, and
 * updatedAt is converted through DateSerializer.
 */
@Serializable
data class SavedPlaceDto(
    val address: String? = null,
    val addressFull: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val customerCompany: String? = null,
    val customerContactsData: List<PersonContacts>? = null,
    val customerName: String? = null,
    val customerOrAddress: String? = null,
    val icon: Int = R.drawable.ex_icon,
    val identifier: String? = null,
    val name: String? = null,
    val nameOrAddress: String? = null,
    val notes: String? = null,
    val placemarkData: Placemark,
    val serviceTime: Double = HawkManager.serviceTime.toDouble(),
    val tagsData: String? = null,
    val tintRawValue: Tint = Tint.Blue,
    val earliestTime: TimeWindow? = null,
    val latestTime: TimeWindow? = null,
    @Serializable(with = DateSerializer::class)
    val updatedAt: Date,
)
