/*
 * Holds time, distance and an encoded polyline, with an optional originStepId.
 */
package com.pridavik.mywayapp.models.step.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Direction(
    val originStepId: String?,
    var time: Long,
    var distance: Double,
    var encodedPolyline: String
) : Parcelable {
    /**
     * Scales time by 1000, so a time of 90 becomes 90000.
     */
    fun getTimeMillis(): Long = time * 1000
}
