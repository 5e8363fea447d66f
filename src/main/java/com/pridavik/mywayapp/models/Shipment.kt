/*
 * Holds an optional shipment type and parcel count that can be serialized with
 * kotlinx.serialization or passed between Android components as a Parcelable. The Parcel
 * constructor must read exactly what writeToParcel writes: the type, then the count, each after an
 * int presence flag.
 */
package com.pridavik.mywayapp.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Shipment(
        val type: ShipmentType? = null,
        val parcelCount: Int? = null) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows).
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else ShipmentType.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else source.readInt()
    )

    /**
     * No file descriptors are written, so no special contents flags are needed.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (this@Shipment.type == null) writeInt(0) else {
            writeInt(1)
            // The type is written as its constant name, which the constructor maps back with
            // valueOf, so renaming a constant makes previously written parcels fail to read.
            this@Shipment.type.let { writeString(it.name) }
        }
        if (this@Shipment.parcelCount == null) writeInt(0) else {
            writeInt(1)
            this@Shipment.parcelCount.let { writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.pridavik.mywayapp.models.Shipment> = object : Parcelable.Creator<com.pridavik.mywayapp.models.Shipment> {
            override fun createFromParcel(source: Parcel): com.pridavik.mywayapp.models.Shipment = com.pridavik.mywayapp.models.Shipment(source)
            override fun newArray(size: Int): Array<com.pridavik.mywayapp.models.Shipment?> = arrayOfNulls(size)
        }
    }
}
