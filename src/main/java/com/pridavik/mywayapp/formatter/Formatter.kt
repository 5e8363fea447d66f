/*
 * Declares the operations for turning dates, durations and distances into display strings, and for
 * converting a Date into a TimeModel.
 */
package com.pridavik.mywayapp.formatter

import com.pridavik.mywayapp.models.route.TimeModel
import java.util.Date
import java.util.TimeZone

interface Formatter {
    fun formatDateTime(date: Date, timeZone: TimeZone): String

    fun formatDuration(duration: Long): String

    fun formatDistance(distance: Double): String

    fun formatDateToTimeModel(date: Date): TimeModel

    fun secondToHourMinuteString(second: Int): String

    fun formatDate(date: Date): String

    fun secondToHourMinuteString2(second: Int): String
}
