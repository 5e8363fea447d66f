/*
 * Converts between java.time values and text: formats a LocalDate for display and parses date-time
 * text into a java.util.Date.
 */
package com.pridavik.mywayapp.utils.date

import android.annotation.SuppressLint
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

@SuppressLint("NewApi")
fun LocalDate.toFormattedString(): String {
    val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US)
    return this.format(formatter)
}

@SuppressLint("NewApi")
fun convertFormattedStringToDate(formattedString: String, pattern: String): Date {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    // Throws DateTimeParseException if the text does not match the pattern or the pattern lacks
    // time fields.
    val localDateTime = LocalDateTime.parse(formattedString, formatter)
    // The parsed time is read in the device's default zone, so the same text gives different
    // instants in different zones.
    return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
}
