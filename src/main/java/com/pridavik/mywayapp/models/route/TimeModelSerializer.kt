/*
 * Converts TimeModel values, whose parts may each be null, to and from strings, Dates and display
 * text. The serializer writes and reads one string shaped yyyy-MM-ddTHH:mm plus a literal Z, in
 * the device's default zone both ways, so a value round-trips digit for digit. toDate and toDate2
 * fill missing parts from the current moment, while the ISO and display helpers use fixed
 * defaults.
 */
package com.pridavik.mywayapp.models.route

import android.content.Context
import com.pridavik.mywayapp.R
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimeModelSerializer : KSerializer<TimeModel> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TimeModel") {
        element("hour", Int.serializer().descriptor)
        element("minute", Int.serializer().descriptor)
        element("year", Int.serializer().descriptor)
        element("month", Int.serializer().descriptor)
        element("day", Int.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: TimeModel) {
        val formattedString =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").format(value.toDate())
        encoder.encodeString(formattedString)
    }

    override fun deserialize(decoder: Decoder): TimeModel {
        val parsedString = decoder.decodeString()
        // The quoted 'Z' is matched as a plain letter, not an offset, and parse throws
        // ParseException on text that does not fit; a string ending T14:05Z yields hour 14, minute
        // 5.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").parse(parsedString)
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar months are zero-based, TimeModel months are one-based
        return TimeModel(
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Starts from the current moment, so each null part, plus seconds and milliseconds, keeps
     * now's value.
     */
    fun TimeModel.toDate(): Date {
        val cal = Calendar.getInstance()
        hour?.let { cal[Calendar.HOUR_OF_DAY] = it }
        minute?.let { cal[Calendar.MINUTE] = it }
        day?.let { cal[Calendar.DATE] = it }
        year?.let { cal[Calendar.YEAR] = it }
        month?.let { cal[Calendar.MONTH] = it - 1 }
        return cal.time
    }

    fun getDateWithCustomOrDefaultTimeZone(
        customTimeZone: String? = null,
    ): Date {
        // ZoneId.of throws DateTimeException for an unknown id; the Date keeps only the instant,
        // so the zone does not change the result.
        val zoneId = customTimeZone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        return Date.from(ZonedDateTime.now(zoneId).toInstant())
    }

    fun TimeModel.toIso8601WithoutTimeZone(timeZone: String?): String {
        // Missing parts become year 0, month 1, day 1, midnight; LocalDateTime.of throws for
        // out-of-range fields such as month 13.
        val year = this.year ?: 0
        val month = this.month ?: 1
        val day = this.day ?: 1
        val hour = this.hour ?: 0
        val minute = this.minute ?: 0

        val localDateTime = LocalDateTime.of(year, month, day, hour, minute)
        val zonedDateTime = ZonedDateTime.of(localDateTime, ZoneId.of(timeZone ?: TimeZone.getDefault().id))
        // The fields are read as wall-clock time in the zone, then shifted to UTC: 09:30 at +02:00
        // prints as 07:30:00 with a trailing Z.
        val utcDateTime = zonedDateTime.withZoneSameInstant(ZoneId.of("UTC"))
        return utcDateTime.format(DateTimeFormatter.ISO_INSTANT)
    }

    fun TimeModel.formatTimeForDisplay(
        startStopTimeZone: String? = null,
        is24HourFormat: Boolean,
        context: Context
    ): String {
        val year = this.year ?: 0
        val month = this.month ?: 1
        val day = this.day ?: 1
        val hour = this.hour ?: 0
        val minute = this.minute ?: 0

        val localDateTime = LocalDateTime.of(year, month, day, hour, minute)
        val effectiveTimeZone = startStopTimeZone ?: ZoneId.systemDefault().id
        val zoneId = ZoneId.of(effectiveTimeZone)
        val zonedDateTime = localDateTime.atZone(zoneId)

        val systemZoneId = ZoneId.systemDefault()
        // ZoneId equality compares ids, so a different id with the same offset still gets the
        // zoned suffix.
        val isDefaultTimeZone = zoneId == systemZoneId

        // XXX prints offsets like +02:00, or Z at zero, giving text such as 09:05 AM Mon GMT
        // +02:00.
        val zonePattern = if (is24HourFormat) "HH:mm EEE 'GMT' XXX" else "hh:mm a EEE 'GMT' XXX"
        val datePattern = if (is24HourFormat) "HH:mm EEE" else "hh:mm a EEE"
        val formatter = DateTimeFormatter.ofPattern(datePattern, Locale.getDefault())
        val formatterWithZone = DateTimeFormatter.ofPattern(zonePattern, Locale.getDefault())

        return if (isDefaultTimeZone) {
            context.getString(R.string.route_depart_at) + " " + zonedDateTime.format(formatter)
        } else {
            val res =
                context.getString(R.string.route_depart_at) + " " + zonedDateTime.format(
                    formatterWithZone
                )
            res
        }
    }


    /**
     * Fills parts like toDate, but in the given zone; TimeZone.getTimeZone falls back to GMT for
     * an unrecognised id.
     */
    fun TimeModel.toDate2(timeZone: String? = null): Date {
        val cal = timeZone?.let { Calendar.getInstance(TimeZone.getTimeZone(it)) }
            ?: Calendar.getInstance()
        hour?.let { cal[Calendar.HOUR_OF_DAY] = it }
        minute?.let { cal[Calendar.MINUTE] = it }
        day?.let { cal[Calendar.DATE] = it }
        year?.let { cal[Calendar.YEAR] = it }
        month?.let { cal[Calendar.MONTH] = it - 1 }
        return cal.time
    }
}
