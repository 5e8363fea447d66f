/*
 * Turns dates, second counts and meter distances into localized display strings, taking label text
 * from the context's string resources. Clock output follows the device's 12 or 24 hour setting,
 * which is checked through the context on every call. Distance units follow HawkManager.showMiles.
 * Date formatters are built fresh on each call and use the device's default zone unless a zone id
 * is passed in. Besides the interface methods, it also builds export file names from a route name
 * and today's date.
 */
package com.pridavik.mywayapp.formatter

import android.content.Context
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.TimeModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.is24HourFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class FormatterImpl(
    private val context: Context
) : Formatter {

    private fun is24HourFormat(): Boolean {
        return context.is24HourFormat()
    }

    fun getCurrentDate(): Date {
        // The UTC zone does not change the instant, and a Date holds no zone, so the result is
        // simply the current moment.
        return Date.from(ZonedDateTime.now(ZoneId.of("UTC")).toInstant())
    }

    fun getCurrentDateString(): String {
        val currentDate = Date()
        val dateFormatter = SimpleDateFormat("MM/dd/yy")
        return dateFormatter.format(currentDate)
    }

    fun getCurrentDateInDesiredFormat(): String {
        val currentDate = Date()
        val dateFormatter = SimpleDateFormat("MMM_dd_yyyy", Locale.getDefault())
        return dateFormatter.format(currentDate)
    }

    /**
     * Example: a route named Morning Run #2 gives myway_, then today's date as yyyy_MM_dd, then
     * _morning_run__2.
     */
    fun getNameForFiles(routeName: String): String {
        val currentDate = Date()
        val dateFormatter = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
        val formattedDate = dateFormatter.format(currentDate)
        val formattedRouteName = formatRouteName(routeName).lowercase()
        return "myway_${formattedDate}_$formattedRouteName"
    }

    fun formatRouteName(routeName: String): String {
        // Each character outside ASCII letters and digits, including spaces and accented letters,
        // becomes one underscore; only leading and trailing underscores are trimmed afterwards.
        val regex = Regex("[^a-zA-Z0-9]")
        return regex.replace(routeName, "_").trim('_')
    }

    fun convertDateToHHmmWithTimeZone(date: Date, timeZoneId: String? = null): String {
        val dateTimeFormatter = if (is24HourFormat()) {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("h:mm a", Locale.getDefault())
        }.apply {
            // Without a zone id the device's default zone is kept
            if (timeZoneId != null) this.timeZone = TimeZone.getTimeZone(timeZoneId)
        }

        // Uppercasing only changes the AM/PM marker in 12 hour mode, turning pm into PM for
        // example.
        return dateTimeFormatter.format(date).uppercase()
    }

    fun convertDateToHHmmWithoutTimeZone(date: Date): String {
        val dateFormat = if (is24HourFormat()) {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("h:mm a", Locale.getDefault())
        }


        return dateFormat.format(date).uppercase()
    }

    override fun formatDateTime(date: Date, timeZone: TimeZone): String {
        TODO("Not yet implemented")
    }


    override fun formatDuration(duration: Long): String {
        // Anything under a minute, including zero and negative values, shows as 00:01:00; for
        // example, 3725 seconds gives 01:02:05.
        val seconds = if (duration < 60) 60L else duration
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }


    override fun formatDistance(distance: Double): String {
        // Under 1000 meters the value shows in meters in both modes. From 1000 up it becomes miles
        // or kilometers with at most one decimal: 2500 gives 2.5 with the km label, or 1.6 with
        // the mi label.
        return if (HawkManager.showMiles) {
            if (distance < 1000) {
                DecimalFormat("#.#").format(distance) + context.getString(R.string.meter_label)
            } else
                DecimalFormat("#.#").format(distance
                    .times(0.000621371))
                .plus(context.getString(R.string.enums_distance_mi))
        } else {
            if (distance < 1000) {
                DecimalFormat("#.#").format(distance) + context.getString(R.string.meter_label)
            } else
                DecimalFormat("#.#").format(distance.div(1000)).plus(context.getString(R.string.enums_distance_km))
        }
    }

    override fun formatDateToTimeModel(date: Date): TimeModel {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Calendar months are zero-based, hence the +1; the hour is read from the Date in the
        // device's default zone.
        return TimeModel(
            hour = calendar.time.hours,
            minute = calendar.get(Calendar.MINUTE),
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH) + 1,
            day = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun secondToHourMinuteString(second: Int): String {
        // The sign is dropped and only the two largest nonzero units are shown. For example, 90061
        // seconds (1 day, 1 hour, 1 minute) gives 1 with the day label and 1 with the hour label,
        // and the minutes are left out.
        val days = abs(second) / 86400
        val hours = (abs(second)% 86400) / 3600
        val minutes = (abs(second) %3600) / 60

        val dayLabel = context.getString(R.string.day_label)
        val hourLabel = context.getString(R.string.hour_label)
        val minuteLabel = context.getString(R.string.minute_label)

        return when {
            (days > 0 && hours > 0) -> "$days$dayLabel$hours$hourLabel"
            days > 0 -> "$days$dayLabel"
            (hours > 0 && minutes > 0) -> "$hours$hourLabel$minutes$minuteLabel"
            hours > 0 -> "$hours$hourLabel"
            // Less than one minute reaches the else branch and shows 0 with the minute label.
            minutes > 0 -> "$minutes$minuteLabel"
            else -> "0$minuteLabel"
        }
    }

    override fun formatDate(date: Date): String {
        val ldt = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
        val atLabel = context.getString(R.string.at)

        if (is24HourFormat()) {
            return ldt.format(DateTimeFormatter.ofPattern("d MMM uuuu '${atLabel}' HH:mm"))
        } else {
            val currentTime = ldt.format(DateTimeFormatter.ofPattern("d MMM uuuu '${atLabel}' h:mm a"))
            // The 12 hour pattern ends with the AM/PM marker, so uppercasing the last two
            // characters turns pm into PM for example.
            val caplockEnd = currentTime.takeLast(2).uppercase()
            return currentTime.dropLast(2) + caplockEnd
        }
    }


    override fun secondToHourMinuteString2(second: Int): String {
        // Hours are not capped at 24 and the sign is dropped. For example, 3900 gives 1:05 with
        // the long hour label, and 300 gives 0:05 with the minute label.
        val h: Int = abs(second / 3600)
        val m: Int = abs(second % 3600 / 60)
        val hh=String.format("%01d",h)
        val mm=String.format("%02d",m)
        return if (h>0)
            hh+":"+mm+context.getString(R.string.hour_long_label)
        else
            hh+":"+mm+context.getString(R.string.minute_label)
    }

    fun getFormattedDateWithTimeZone(timeZone: String): String {
        val atLabel = context.getString(R.string.at)
        val format: DateTimeFormatter = if (is24HourFormat()) {
            DateTimeFormatter.ofPattern("d MMM uuuu '${atLabel}' HH:mm", Locale.getDefault())
        } else {
            DateTimeFormatter.ofPattern("d MMM uuuu '${atLabel}' h:mm a", Locale.getDefault())
        }

        // Formats the current moment in the given zone; ZoneId.of throws DateTimeException for an
        // id it does not recognize.
        return ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(timeZone)).format(format)
    }
}
