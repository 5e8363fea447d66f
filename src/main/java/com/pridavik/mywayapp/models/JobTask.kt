/*
 * A route job stop that can be encoded with kotlinx.serialization under the name "job" and also
 * passed as an Android Parcelable. The title, subtitle and coordinate default to values taken from
 * the placemark unless the caller passes them. The boolean getters derive flags from the nullable
 * fields, and each with* method returns an edited copy, leaving the receiver unchanged. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. Each nullable nested
 * value is preceded by an int flag, 0 for null or 1 for present.
 */
package com.pridavik.mywayapp.models

import android.os.Parcel
import android.os.Parcelable
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.db.entities.Apartment
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, "job" is the class's serial name and is used as the type
 * discriminator.
 */
@Serializable
@SerialName("job")
data class JobTask(
    val name: String? = null,
    override val tint: Tint = Tint.Brown,
    override val placemark: Placemark,
    override val title: String = placemark.title.toString(),
    override val subtitle: String = placemark.title.toString(),
    override val coordinate: Coordinate = placemark.position,
    override val kind: StepTaskKind = StepTaskKind.Job,
    val priority: Priority = Priority.Normal,
    val shipment: Shipment? = null,
    val trackingId: String? = null,
    val notes: String? = null,
    val serviceTime: Long? = 300,
    val earliestTime: TimeWindow? = null,
    val latestTime: TimeWindow? = null,
    val personContacts: List<PersonContacts>? = null,
    val personName: String? = null,
    val personCompany: String? = null
) : StepTask, Parcelable {

    val hasEarliestTime: Boolean
        get() = earliestTime != null

    val hasLatestTime: Boolean
        get() = latestTime != null

    val hasFullTimeBounds: Boolean
        get() = hasEarliestTime && hasLatestTime

    val hasOnlyLatestTime: Boolean
        get() = !hasEarliestTime && hasLatestTime

    val hasOnlyEarliestTime: Boolean
        get() = hasEarliestTime && !hasLatestTime

    val hasAtLeastOneTimeBound: Boolean
        get() = hasEarliestTime || hasLatestTime

    /**
     * Requires a non-blank value, so "" and "  " both give false.
     */
    val hasTrackingId: Boolean
        get() = trackingId != null && trackingId.isNotBlank()

    val hasHigPriority: Boolean
        get() = priority == Priority.High

    val hasName: Boolean
        get() = !name.isNullOrBlank()

    val hasNotes: Boolean
        get() = !notes.isNullOrBlank()

    val hasShipment: Boolean
        get() = shipment != null

    val hasContact: Boolean
        get() = !personContacts.isNullOrEmpty()

    /**
     * This checks only for non-null and non-empty, so a whitespace-only contactId counts as
     * present, unlike in hasTrackingId.
     */
    val hasContactId: Boolean
        get()  = placemark.contactId?.isNotEmpty() == true

    val isShipmentDelivery: Boolean
        get() = hasShipment && shipment?.type == ShipmentType.DELIVERY

    val hasShipmentPickup: Boolean
        get() = hasShipment && shipment?.type == ShipmentType.PICKUP

    val hasShipmentParcelCount: Boolean
        get() = hasShipment && shipment?.parcelCount != null

    /**
     * Returns "" when there is no shipment or its parcelCount is null, so callers can bind it to
     * text directly.
     */
    val parcelCountString: String
        get() = shipment?.parcelCount?.toString() ?: ""


    fun withTrackingId(trackingId: String?): JobTask = copy(trackingId = trackingId)

    fun withName(name: String?): JobTask = copy(name = name)

    fun withNotes(notes: String?): JobTask = copy(notes = notes)

    fun withShipment(shipment: Shipment?): JobTask = copy(shipment = shipment)

    fun withPriority(priority: Priority): JobTask = copy(priority = priority)

    /**
     * The apartment is stored on a copied placemark, not as a field of this task.
     */
    fun withApartment(apartment: Apartment?): JobTask = copy(placemark = placemark.withApartment(apartment))

    fun withEarliestTime(earliestTime: TimeWindow?): JobTask = copy(earliestTime = earliestTime)

    fun withLatestTime(latestTime: TimeWindow?): JobTask = copy(latestTime = latestTime)

    /**
     * Any change here must match writeToParcel step for step. A misaligned read shifts every later
     * value. The !! reads rely on writeToParcel always writing those strings from non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        Tint.valueOf(parcel.readString()!!),
        parcelableCreator<Placemark>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Coordinate>().createFromParcel(parcel),
        StepTaskKind.valueOf(parcel.readString()!!),
        Priority.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Shipment.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<PersonContacts>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tint.name)
        // The placemark and coordinate are written inline without a presence flag, because they
        // are never null here.
        placemark.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        coordinate.writeToParcel(parcel, flags)
        parcel.writeString(kind.name)
        parcel.writeString(priority.name)
        // The 0/1 flag tells the reader whether a Shipment follows. With flag 0, nothing more is
        // written for this field.
        if (shipment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipment.writeToParcel(parcel, flags)
        }
        parcel.writeString(trackingId)
        parcel.writeString(notes)
        if (serviceTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceTime)
        }
        if (earliestTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earliestTime.writeToParcel(parcel, flags)
        }
        if (latestTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestTime.writeToParcel(parcel, flags)
        }
        // Layout is flag, then size, then each element. For example, two contacts give 1, 2,
        // contact, contact, while null gives a single 0.
        if (personContacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personContacts.size)
            for (contacts in personContacts) {
                contacts.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(personName)
        parcel.writeString(personCompany)
    }

    /**
     * 0 means no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobTask> = object : Parcelable.Creator<JobTask> {
            override fun createFromParcel(parcel: Parcel): JobTask = JobTask(parcel)
            override fun newArray(size: Int): Array<JobTask?> = arrayOfNulls(size)
        }

        /**
         * A shared placeholder task with an empty name. Its title, subtitle and coordinate come
         * from the empty placemark, and the other fields use their defaults.
         */
        val EMPTY = JobTask(
            name = "",
            tint = Tint.Brown,
            placemark = Placemark.newEmpty(),
            kind = StepTaskKind.Job
        )
    }
}
