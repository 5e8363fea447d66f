/*
 * Represents a failure as a reason text and an optional code, with shared instances for codes 100,
 * 101 and 110 and a fallback with no code. fromCode maps numbers to these instances, resolveReason
 * localizes the reason by code, and the Parcelable members carry an Error through Android parcels.
 */
package com.pridavik.mywayapp.models.step.enums

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.pridavik.mywayapp.R

data class Error(var reason: String, var code: Int?):
    Parcelable {
    companion object {
        val Unreachable = Error("Unreachable", 100)
        val InvalidTimeWindow = Error("Time window constraint could not be satisfied ", 101)
        val InvalidAsap = Error("ASAP stop is not at the beginning", 110)
        val Other = Error("Other", null)

        @JvmField
        val CREATOR: Parcelable.Creator<Error> =
            object: Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel) = Error(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Error>(size)
            }

        /**
         * Any other code, such as 102, yields Other, whose code is null.
         */
        fun fromCode(code: Int): Error {
            return when(code) {
                100 -> Unreachable
                101 -> InvalidTimeWindow
                110 -> InvalidAsap
                else -> Other
            }

        }
    }

    /**
     * Returns a copy and leaves this instance unchanged; a null or unknown code gets the generic
     * string.
     */
    fun resolveReason(context: Context): Error {
        return when (this.code) {
            100 -> {
                this.copy(reason = context.getString(R.string.stop_error_unreachable))
            }
            101 -> {
                this.copy(reason = context.getString(R.string.job_error_invalid_time_window))
            }
            110 -> {
                this.copy(reason = context.getString(R.string.job_error_invalid_asap))
            }
            else -> {
                this.copy(reason = context.getString(R.string.enums_apartment_other))

            }
        }
    }

    // The code is preceded by a presence flag: 0 means null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The order must match the parcel constructor: reason, then a 0/1 presence flag, then the code
     * only when it is present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        // The local copy lets the nullable var be smart-cast to non-null.
        val code = code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents() = 0
}
