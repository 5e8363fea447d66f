/*
 * Enumerates apartment designator kinds. kotlinx.serialization reads and writes each kind by its
 * lowercase serial name, while definition holds a fixed abbreviation.
 */
package com.pridavik.mywayapp.models.placemark.global.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApartmentKind(val definition: String) {
    @SerialName("apartment")
    Apartment("Apt."),

    @SerialName("room")
    Room("Rm."),

    @SerialName("suite")
    Suite("St."),

    @SerialName("unit")
    Unit("Unit."),

    @SerialName("mailbox")
    Mailbox("Box"),

    @SerialName("penthouse")
    Penthouse("PH"),

    @SerialName("building")
    Building("Bldg."),

    @SerialName("other")
    Other("#")
}
