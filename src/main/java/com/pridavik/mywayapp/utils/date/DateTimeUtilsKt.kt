/*
 * Parses, converts and formats date-times with the ThreeTen backport and java.util types. ISO-8601
 * strings become ZonedDateTime in a chosen zone, durations are counted in a ChronoUnit, and Date,
 * TimeZone, epoch millis and pattern strings are converted to one another. Most helpers default to
 * the device zone, while the Zulu and UTC-Z helpers always use UTC.
 */
@file:JvmName("DateTimeUtilsKt")

package com.pridavik.mywayapp.utils.date

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

fun String.parseIso8601(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
    // A 10-character string is read as a bare date, so "2024-05-01" becomes midnight of that day
    // in zoneId; any other string must carry an offset or zone to satisfy ZonedDateTime.parse.
    return if (length == 10) {
        LocalDate.parse(this).atStartOfDay(zoneId)
    } else {
        ZonedDateTime.parse(this).withZoneSameInstant(zoneId)
    }
}

fun String.toLocalTime(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
    // Parses in the device zone, then moves to zoneId with the instant unchanged, so a bare date
    // stays device-zone midnight shown in zoneId.
    return this.parseIso8601().withZoneSameInstant(zoneId)
}

fun String.toIso8601LocalTime(zoneId: ZoneId): String {
    return ZonedDateTime.parse(this)
        .withZoneSameInstant(zoneId)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/**
 * Always gives UTC with a Z suffix, e.g. "2024-05-01T14:00+02:00" becomes "2024-05-01T12:00:00Z".
 */
fun String.toZuluTime(): String {
    return ZonedDateTime.parse(this)
        .withZoneSameInstant(ZoneOffset.UTC)
        .format(DateTimeFormatter.ISO_INSTANT)
}

fun ZonedDateTime.toIso8601(zoneId: ZoneId = ZoneOffset.UTC): String {
    return withZoneSameInstant(zoneId)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/**
 * Both ends go through parseIso8601 in the device zone; the result is negative when end precedes
 * start and counts only whole units.
 */
fun calculateDuration(startIso8601: String, endIso8601: String, unit: ChronoUnit): Long {
    return unit.between(
        startIso8601.parseIso8601(),
        endIso8601.parseIso8601()
    )
}

fun calculateDuration(startMillis: Long, endMillis: Long, unit: ChronoUnit): Long {
    return unit.between(
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault()),
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(endMillis), ZoneId.systemDefault())
    )
}

fun LocalDateTime.getDifferenceInSeconds(other: LocalDateTime): Long {
    return Duration.between(other, this).seconds
}

fun Long?.orZero(): Long {
    return this ?: 0
}

/**
 * Converts a [Date] to a [ZonedDateTime] using the specified [TimeZone].
 */

fun Date.toZonedDateTime(timeZone: TimeZone): ZonedDateTime {
    return ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this.time),
        ZoneId.of(timeZone.id)
    )
}

/**
 * Converts a [TimeZone] to a [ZoneId].
 */
fun TimeZone.toZoneId(): ZoneId {
    return ZoneId.of(this.id)
}

/**
 * Sets the date components of a [ZonedDateTime] to match another [ZonedDateTime],
 * effectively changing the date but keeping the time the same.
 */
fun ZonedDateTime.withSameDateAs(other: ZonedDateTime): ZonedDateTime {
    // Year and month are set before the day, so the final day always fits other's month; withMonth
    // may clamp an intermediate day, e.g. 31 to 30, but it is then overwritten.
    return this.withYear(other.year)
        .withMonth(other.monthValue)
        .withDayOfMonth(other.dayOfMonth)
}

/**
 * Returns the current date and time as a [Date] object in UTC.
 */
fun now(): Date {
    // A Date holds only epoch millis, so choosing UTC here gives the same value as any other zone.
    val utcZonedDateTime = ZonedDateTime.now(ZoneId.of("UTC"))
    return Date(utcZonedDateTime.toInstant().toEpochMilli())
}

/**
 * Formats a timestamp for display with the given [pattern] in the provided [locale] and [zoneId].
 */
fun formatTime(
    timeInMillis: Long,
    pattern: String,
    locale: Locale = Locale.getDefault(),
    zoneId: ZoneId = ZoneId.systemDefault()
): String {
    val zonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(timeInMillis),
        zoneId
    )
    return zonedDateTime.format(DateTimeFormatter.ofPattern(pattern, locale))
}

fun Date.toUtcZString(): String {
    val instant = Instant.ofEpochMilli(this.time)
    // X prints Z for a zero offset, and the offset is always UTC, giving e.g.
    // "2024-05-01T12:00:00Z".
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
    return instant.atOffset(ZoneOffset.UTC).format(formatter)
}

fun String.toDateFromUtcZ(): Date {
    // A trailing offset without a colon, e.g. +0200, becomes +02:00 so XXX accepts it; Z and
    // +02:00 pass unchanged.
    val regex = "([+-]\\d{2})(\\d{2})$".toRegex()
    val zString = this.replaceFirst(regex, "$1:$2")
    val zFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH[:mm[:ss[.SSS]]XXX")
    return Date(OffsetDateTime.parse(zString, zFormatter).toInstant().toEpochMilli())
}

/** An ISO UTC date-time ("2024-05-01T12:00:00..." ; the rest is ignored) as a local date; throws ParseException. */
fun String.formatDateTimeUTCToLocal(): String {
    val utc = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
    // Output is a medium-style date in the device's default locale and zone, so the day shown can
    // differ from the UTC day.
    return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(utc.parse(this)!!)
}

/** The device-zone wall-clock fields of this date (month 1-based). */
fun Date.toTimeModel(): com.pridavik.mywayapp.models.route.TimeModel {
    val c = java.util.Calendar.getInstance().apply { time = this@toTimeModel }
    return com.pridavik.mywayapp.models.route.TimeModel(
        hour = c.get(java.util.Calendar.HOUR_OF_DAY),
        minute = c.get(java.util.Calendar.MINUTE),
        year = c.get(java.util.Calendar.YEAR),
        month = c.get(java.util.Calendar.MONTH) + 1,
        day = c.get(java.util.Calendar.DAY_OF_MONTH)
    )
}
