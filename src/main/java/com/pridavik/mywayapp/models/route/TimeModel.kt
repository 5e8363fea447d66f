/*
 * Holds an optional hour, minute, year, month and day, each defaulting to 0, serializable and
 * passable in a Parcel. Writing emits a presence flag and then the value for each field in
 * declaration order, and Creator reads that same sequence back, so the two must change together.
 */
package com.pridavik.mywayapp.models.route

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TimeModel(
    val hour: Int? = 0,
    val minute: Int? = 0,
    val year: Int? = 0,
    val month: Int? = 0,
    val day: Int? = 0,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Each nullable value is written as a presence flag followed by the value.
        if (hour == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(hour)
        }
        if (minute == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minute)
        }
        if (year == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(year)
        }
        if (month == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(month)
        }
        if (day == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(day)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeModel> = Creator()
    }

    class Creator : Parcelable.Creator<TimeModel> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value, and a 0
         * flag consumes no value: the ints 1, 9, 0 give hour 9 and minute null.
         */
        override fun createFromParcel(parcel: Parcel): TimeModel = TimeModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<TimeModel?> = arrayOfNulls(size)
    }
}
