/*
 * Parcelable enum whose value text equals each constant's name. Parcels carry the name through
 * writeToParcel and Creator, while the companion valueOf looks constants up by value.
 */
package com.pridavik.mywayapp.models.route.enums

import android.os.Parcel
import android.os.Parcelable
import java.util.NoSuchElementException

enum class NavigationSource(val value: String) : Parcelable {
    ADD_STOP_LOCATION("ADD_STOP_LOCATION"),
    ADD_NEW_STOP("ADD_NEW_STOP"),
    CHANGE_HOME_ADDRESS("CHANGE_HOME_ADDRESS"),
    CHANGE_END_ADDRESS("CHANGE_END_ADDRESS"),
    STOP_DETAILS("STOP_DETAILS"),
    CHANGE_STOP("CHANGE_STOP"),
    PLACES("PLACES"),
    EDIT_STOP("EDIT_STOP"),
    CONTACT("CONTACT");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationSource> = Creator()

        /**
         * Scans by the value field and throws NoSuchElementException when nothing matches, so case
         * must match exactly.
         */
        fun valueOf(value: String): NavigationSource {
            for (source in NavigationSource.values()) {
                if (source.value == value) {
                    return source
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    class Creator : Parcelable.Creator<NavigationSource> {
        override fun createFromParcel(parcel: Parcel): NavigationSource {
            // Reads back the name written by writeToParcel; Enum.valueOf throws
            // IllegalArgumentException for unknown text and NullPointerException for null.
            return java.lang.Enum.valueOf(NavigationSource::class.java, parcel.readString())
        }

        override fun newArray(size: Int): Array<NavigationSource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns value, which equals the name for each constant here.
     */
    override fun toString(): String {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
