/*
 * Builds styled text for a route summary: the estimated finish time and the distance. formattedEta
 * shows the ETA's wall-clock time in the start placemark's time zone, or the system zone if none
 * is set. It adds a "+N" day badge when ETA and start fall on different days and a finish-time
 * label unless isDistance is set. formattedDistance adds a unit label chosen by
 * HawkManager.showMiles. Both use createSuperscriptText to stack size, superscript, baseline-shift
 * and typeface spans.
 */
package com.pridavik.mywayapp.optimization.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.formatTime
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.abs

class EstimationFormatted(
    @ApplicationContext val appContext: Context,
    val route: Route,
    val isDistance: Boolean,
    val is24HourFormat: Boolean,
) {

    /**
     * Within one month it subtracts day numbers, e.g. the 10th to the 12th gives 2. Across months
     * it counts days between the local dates, e.g. Jan 31 to Feb 1 gives 1.
     */
    fun calculateDayDifference(timeStart: ZonedDateTime, timeEta: ZonedDateTime) : Long {
        return if (timeStart.month == timeEta.month) {
            (timeEta.dayOfMonth - timeStart.dayOfMonth).toLong()
        } else {
            ChronoUnit.DAYS.between(timeStart.toLocalDate(), timeEta.toLocalDate())
        }
    }

    fun formattedEta(): CharSequence {
        // eta must be non-null, because !! throws otherwise. ZoneId.of throws for an unknown zone
        // name.
        val formattedEtaDate = getCurrentDateInTimeZone(route.eta!!, route.start?.task?.placemark?.timeZone?.name ?: ZoneId.systemDefault().id)
        val formattedStartedAtDate = getCurrentDateInTimeZone(route.startedAt, route.start?.task?.placemark?.timeZone?.name ?: ZoneId.systemDefault().id)
        // Only the clock reading in the start zone is kept and moved to today's date, so
        // formatTime shows that reading whatever the device zone is.
        val etaDate = convertLocalTimeToDate(getTimeFromZonedDateTime(formattedEtaDate))
            .time
        val startAtDate =
            convertLocalTimeToDate(getTimeFromZonedDateTime(formattedStartedAtDate))
                .time

        // The day difference uses the zoned values, because the re-dated values all share today's
        // date.
        val daysDiff = calculateDayDifference(formattedStartedAtDate, formattedEtaDate)
        val time =
            if (is24HourFormat) "HH:mm" else "h:mm a"

        val etaTime = SpannableString(formatTime(etaDate, pattern = time))

        // Because of abs, a difference of -1 also shows as "+1".
        val dayBadge = createSuperscriptText("+${abs(daysDiff)}", 0.5f, 0.3f, appContext.font(R.font.roboto_regular))
        val finishTimeBadge = createSuperscriptText(appContext.getString(R.string.optimization_finish_time), 0.6f, -0.5f, appContext.font(R.font.roboto_regular))

        // A plain space takes the badge's place when both times fall on the same day.
        return TextUtils.concat(
            etaTime,
            if (daysDiff != 0L) dayBadge else " ",
            if (isDistance) "" else finishTimeBadge
        )
    }

    private fun createSuperscriptText(
        text: String,
        sizeRatio: Float,
        baselineShift: Float,
        typeface: Typeface?
    ): SpannableString {
        return SpannableString(text).apply {
            setSpan(RelativeSizeSpan(sizeRatio), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(SuperscriptSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Adds a baseline shift of baselineShift × ascent on top of SuperscriptSpan. Ascent is
            // negative, so the positive ratios used for the day badge and the negative ones used
            // for the labels push in opposite directions.
            setSpan(
                object : MetricAffectingSpan() {
                    override fun updateDrawState(paint: TextPaint) {
                        paint.baselineShift += (paint.ascent() * baselineShift).toInt()
                    }

                    // The same shift is applied when measuring as when drawing, so measured line
                    // metrics match where the text is drawn.
                    override fun updateMeasureState(paint: TextPaint) {
                        paint.baselineShift += (paint.ascent() * baselineShift).toInt()
                    }
                },
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The typeface span is added only when span returns one.
            span(typeface)?.let { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    fun formattedDistance(): CharSequence {
        // The same showMiles flag is read here and for the unit label below, so number and unit
        // agree.
        val formattedDistance = route.distanceString(HawkManager.showMiles)
        val distance = SpannableString(formattedDistance)

        Log.d(TAG, "formattedDistance: $formattedDistance")

        val distanceUnit = if (HawkManager.showMiles)
            appContext.getString(R.string.enums_distance_mi)
        else
            appContext.getString(R.string.enums_distance_km)

        val distanceMeasure = createSuperscriptText(distanceUnit, 0.5f, -0.5f, appContext.font(R.font.roboto_medium))

        return TextUtils.concat(distance, distanceMeasure)
    }

    private fun getCurrentDateInTimeZone(date: Date, timeZoneId: String): ZonedDateTime {
        return date.toInstant().atZone(ZoneId.of(timeZoneId))
    }

    private fun getTimeFromZonedDateTime(zonedDateTime: ZonedDateTime): LocalTime {
        return zonedDateTime.toLocalTime()
    }

    // Places the time on today's date in the system time zone
    private fun convertLocalTimeToDate(localTime: LocalTime): Date {
        val localDateTime = LocalDateTime.of(LocalDate.now(), localTime)
        // If today's date has a daylight-saving gap at that time, atZone moves the time forward by
        // the gap.
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
    }
}
