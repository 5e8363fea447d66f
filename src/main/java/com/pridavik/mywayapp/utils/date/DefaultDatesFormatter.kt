/*
 * Implements IDatesFormatter and adds date helpers. Each helper forwards to one FormatterImpl
 * built from the same Context, except durationCompactString, which builds its text here from
 * string resources.
 */
package com.pridavik.mywayapp.utils.date

import android.content.Context
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.formatter.FormatterImpl
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

/** The app's date, duration and distance texts; most of the work is FormatterImpl's. */
class DefaultDatesFormatter @Inject constructor(private val context: Context) : IDatesFormatter {
    private val impl = FormatterImpl(context)

    /**
     * toInt keeps the low 32 bits, so seconds past Int.MAX_VALUE wrap before formatting.
     */
    override fun secondToHourMinuteString(second: Long): String = impl.secondToHourMinuteString(second.toInt())

    override fun distanceWithUnitsString(distance: Double): String = impl.formatDistance(distance)

    fun convertDateToHHmmWithTimeZone(date: Date, timeZoneId: String? = null): String =
        impl.convertDateToHHmmWithTimeZone(date, timeZoneId)

    fun localizedDateTimeString(date: Date): String = impl.formatDate(date)

    fun getFormattedDateWithTimeZone(timeZone: String): String = impl.getFormattedDateWithTimeZone(timeZone)

    fun getCurrentDateInDesiredFormat(): String = impl.getCurrentDateInDesiredFormat()

    val currentDateString: String get() = impl.getCurrentDateString()

    /** Seconds as the largest unit only, rounded down: 3900 -> "1h", 300 -> "5min". */
    fun durationCompactString(seconds: Long): String {
        // Negative input is formatted by magnitude, so -300 gives the same text as 300.
        val s = abs(seconds)
        return when {
            // 90000 s passes 86400 and gives 1 with the day label; 59 s falls through to 0 with
            // the minute label.
            s >= 86400 -> "${s / 86400}${context.getString(R.string.day_label)}"
            s >= 3600 -> "${s / 3600}${context.getString(R.string.hour_label)}"
            else -> "${s / 60}${context.getString(R.string.minute_label)}"
        }
    }
}
