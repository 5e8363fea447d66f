/*
 * A time of day with an optional hour, minute and zone that can be serialized, sent through an
 * Android Parcel, put onto a given date, or compared with another time. Parcel writing and reading
 * must keep the same field order.
 */
package com.pridavik.mywayapp.models

import android.os.Parcel
import android.os.Parcelable
import com.pridavik.mywayapp.db.entities.TimeZone
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class TimeWindow(
    val hour: Int? = null,
    val minute: Int? = null,
    val timeZone: TimeZone? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeWindow> = object: Parcelable.Creator<TimeWindow> {
            override fun createFromParcel(parcel: Parcel): TimeWindow {
                // Each field is read as a flag (0 means null), then its value if present, in the
                // order writeToParcel writes them; if the order changes on one side only, every
                // later read goes wrong.
                return TimeWindow(
                    hour = if (parcel.readInt() == 0) null else parcel.readInt(),
                    minute = if (parcel.readInt() == 0) null else parcel.readInt(),
                    timeZone = if (parcel.readInt() == 0) null else parcelableCreator<TimeZone>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TimeWindow?> {
                return Array(size) { null }
            }
        }
    }

    /**
     * The zone comes from the timeZone argument, not the field.
     */
    fun dateWithSameTime(baseDate: Date, timeZone: TimeZone): Date {
        val calendar = Calendar.getInstance(timeZone.toJavaTimeZone())
        calendar.time = baseDate
        // The calendar is created in that zone before the time is set, so the fields below are set
        // as wall-clock time in that zone.
        // A null hour or minute keeps baseDate's value for that field.
        hour?.let {
            calendar.set(Calendar.HOUR_OF_DAY, it)
        }
        minute?.let {
            calendar.set(Calendar.MINUTE, it)
        }
        // Seconds and milliseconds are always cleared, so 9:30 applied to a base of 14:05:42.123
        // gives 9:30:00.000 on that same day.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    // Missing hour or minute counts as 0.
    fun differenceInMinutes(other: TimeWindow): Int {
        // For example, 10:15 minus 9:45 gives 615 - 585 = 30. The result is negative when this
        // time is earlier, has no wrap across midnight and ignores timeZone.
        return ((hour ?: 0) * 60 + (minute ?: 0)) - ((other.hour ?: 0) * 60 + (other.minute ?: 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hour)
        }
        if (minute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minute)
        }
        if (timeZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The zone writes itself, and the creator reads it back with
            // parcelableCreator<TimeZone>.
            timeZone.writeToParcel(parcel, flags)
        }
    }
}
