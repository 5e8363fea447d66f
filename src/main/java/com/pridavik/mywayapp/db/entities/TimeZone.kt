/*
 * Holds a time zone identifier and offset string that can be serialized or parcelled, and converts
 * to a java.util.TimeZone.
 */
package com.pridavik.mywayapp.db.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TimeZone(
    @SerialName("identifier")
    val name: String?,
    val utcOffset: String?
) : Parcelable {
    fun toJavaTimeZone(): java.util.TimeZone {
        // A null name falls back to the device default zone.
        return name?.let { java.util.TimeZone.getTimeZone(it) }
            ?: java.util.TimeZone.getDefault()
    }
}
