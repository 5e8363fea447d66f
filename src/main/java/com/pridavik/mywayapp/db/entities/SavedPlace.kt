/*
 * Persists saved places in Room and converts them to and from SavedPlaceDto, JSON and route steps.
 * The entity keeps contacts, placemark, tint and time windows as JSON text columns.
 * toSavedPlaceDto decodes them into objects and fromSavedPlaceDto encodes them back, so the DTO is
 * the form used by toJobTask, toStep, toJson and the job-step extension. Parcelling is written by
 * hand, so writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.pridavik.mywayapp.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.HawkManager
import java.util.Date
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Unlike toStep, this gives the step a fresh random UUID, so adding one saved place twice gives
 * two distinct steps. serviceTime is truncated toward zero, so 90.9 becomes 90.
 */
fun SavedPlaceDto.toJobStepWithSavedData(route: Route) = Step(
    id = UUID.randomUUID().toString(),
    task = JobTask(
        placemark = placemarkData,
        name = name,
        tint = tintRawValue,
        serviceTime = serviceTime.toLong(),
        trackingId = if (HawkManager.trackingIdEnable) {
            // First free "_N" id, starting after the current job count
            var index = route.jobs.size + 1
            // Each job's task must be a JobTask for this cast. Example: two jobs with ids _3 and
            // null give the used set {_3}; the search starts at _3 and settles on _4.
            val usedIds = route.jobs.mapNotNull { (it.task as JobTask).trackingId }.toSet()
            while (usedIds.contains("_$index")) index++
            "_$index"
        } else {
            null
        },
        notes = notes,
        earliestTime = earliestTime,
        latestTime = latestTime,
        personCompany = customerCompany,
        personContacts = customerContactsData,
        personName = customerName
    )
)

/**
 * Columns hold only plain types: nested objects live as JSON strings, and the constructor's
 * non-null fields are the ones CREATOR reads with !!.
 */
@Entity(tableName = "saved_place_table")
data class SavedPlace(
    @PrimaryKey
    val identifier: String,
    val address: String,
    val addressFull: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String?,
    val customerCompany: String?,
    val customerContactsData: String?,
    val customerName: String?,
    val customerOrAddress: String,
    val icon: Int,
    val name: String?,
    val nameOrAddress: String,
    val notes: String?,
    val placemarkData: String,
    val serviceTime: Double,
    val tagsData: String?,
    val tintRawValue: String,
    val earliestTime: String? = null,
    val latestTime: String? = null,
    val updatedAt: Date
) : Parcelable {

    companion object {
        /**
         * Null or blank contact text becomes an empty list. Placemark and tint text must be valid
         * JSON for their serializers or decoding throws, while the optional time windows are
         * skipped when null.
         */
        fun toSavedPlaceDto(savedPlace: SavedPlace): SavedPlaceDto {
            return SavedPlaceDto(
                address = savedPlace.address,
                addressFull = savedPlace.addressFull,
                addressLine1 = savedPlace.addressLine1,
                addressLine2 = savedPlace.addressLine2,
                city = savedPlace.city,
                customerCompany = savedPlace.customerCompany,
                customerContactsData = savedPlace.customerContactsData?.takeIf { it.isNotBlank() }?.let {
                    // Reified decode into a list; a malformed string throws rather than giving an
                    // empty list.
                    Json.decodeFromString<List<PersonContacts>>(it)
                } ?: emptyList(),
                customerName = savedPlace.customerName,
                customerOrAddress = savedPlace.customerOrAddress,
                icon = savedPlace.icon,
                identifier = savedPlace.identifier,
                name = savedPlace.name,
                nameOrAddress = savedPlace.nameOrAddress,
                notes = savedPlace.notes,
                placemarkData = Json.decodeFromString(
                    Placemark.serializer(),
                    savedPlace.placemarkData
                ),
                serviceTime = savedPlace.serviceTime,
                tagsData = savedPlace.tagsData,
                tintRawValue = Json.decodeFromString(Tint.serializer(), savedPlace.tintRawValue),
                updatedAt = savedPlace.updatedAt,
                earliestTime = savedPlace.earliestTime?.let {
                    // The nullable serializer also accepts the literal JSON null, which gives a
                    // null window.
                    Json.decodeFromString(TimeWindow.serializer().nullable, it)
                },
                latestTime = savedPlace.latestTime?.let {
                    Json.decodeFromString(TimeWindow.serializer().nullable, it)
                },
            )

        }

        /**
         * Inverse of toSavedPlaceDto: objects are encoded back to JSON text, and null contacts or
         * windows stay null columns. An empty contact list is written as "[]", which
         * toSavedPlaceDto reads back as an empty list.
         */
        fun fromSavedPlaceDto(dto: SavedPlaceDto): SavedPlace {
            return SavedPlace(
                address = dto.address.toString(),
                addressFull = dto.addressFull.toString(),
                addressLine1 = dto.addressLine1.toString(),
                addressLine2 = dto.addressLine2.toString(),
                city = dto.city?.toString(),
                customerCompany = dto.customerCompany?.toString(),
                customerContactsData = dto.customerContactsData?.let {
                    Json.encodeToString(ListSerializer(PersonContacts.serializer()), it)
                },
                customerName = dto.customerName?.toString(),
                customerOrAddress = dto.customerOrAddress.toString(),
                icon = dto.icon,
                identifier = dto.identifier.toString(),
                name = dto.name,
                nameOrAddress = dto.nameOrAddress.toString(),
                notes = dto.notes,
                placemarkData = Json.encodeToString(Placemark.serializer(), dto.placemarkData),
                serviceTime = dto.serviceTime,
                tagsData = dto.tagsData?.toString(),
                tintRawValue = Json.encodeToString(Tint.serializer(), dto.tintRawValue),
                updatedAt = dto.updatedAt,
                earliestTime = dto.earliestTime?.let {
                    // Written with the non-null serializer; toSavedPlaceDto reads it back with the
                    // nullable one, which accepts the same text.
                    Json.encodeToString(TimeWindow.serializer(), it)
                },
                latestTime = dto.latestTime?.let {
                    Json.encodeToString(TimeWindow.serializer(), it)
                }
            )
        }

        /**
         * kind and priority are fixed to Job and Normal whatever the saved data holds. coordinate
         * repeats the placemark position, and serviceTime is truncated, so 120.7 becomes 120.
         */
        fun toJobTask(savedPlace: SavedPlaceDto): JobTask {
            return JobTask(
                name = savedPlace.name,
                tint = savedPlace.tintRawValue,
                placemark = savedPlace.placemarkData,
                coordinate = savedPlace.placemarkData.position,
                kind = StepTaskKind.Job,
                priority = Priority.Normal,
                earliestTime = savedPlace.earliestTime,
                notes = savedPlace.notes,
                serviceTime = savedPlace.serviceTime.toLong(),
                latestTime = savedPlace.latestTime,
                personContacts = savedPlace.customerContactsData,
                personName = savedPlace.customerName,
                personCompany = savedPlace.customerCompany
            )
        }

        /**
         * The step id is the saved place identifier, so repeated calls for one place give steps
         * with the same id, and group is always Scheduled.
         */
        fun toStep(savedPlaceDto: SavedPlaceDto): Step {
            return Step(
                id = savedPlaceDto.identifier.toString(),
                group = Group.Scheduled,
                task = toJobTask(savedPlaceDto)
            )
        }

        /**
         * Takes its identity from the placemark, whose id becomes identifier, and its address
         * lines from the short-style stopName and countryName. It attaches the contact's
         * savedIdentifier as one Mobile contact and sets updatedAt to the current time.
         */
        fun fromPlacemarkToSavedPlaceDto(
            placemark: Placemark,
            contactWithAddress: ContactWithAddress,
        ): SavedPlaceDto {
            return SavedPlaceDto(
                identifier = placemark.id,
                customerName = contactWithAddress.name,
                address = placemark.address?.countryName.toString(),
                addressFull = placemark.title.toString(),
                addressLine1 = placemark.stopName(),
                addressLine2 = placemark.countryName(),
                city = placemark.address?.city.toString(),
                customerCompany = "",
                customerContactsData = listOf(
                    PersonContacts(
                        service = ContactServiceType.Mobile,
                        userIdentifier = contactWithAddress.savedIdentifier
                    )
                ),
                customerOrAddress = placemark.address.toString(),
                placemarkData = placemark,
                updatedAt = Date(),
            )
        }

        /**
         * Returns the DTO, not the entity; pass it to fromSavedPlaceDto to get a storable
         * SavedPlace.
         */
        fun fromJson(jsonStr: String): SavedPlaceDto {
            return Json.decodeFromString(SavedPlaceDto.serializer(), jsonStr)
        }

        fun toJson(savedPlace: SavedPlace): String {
            // Goes through toSavedPlaceDto, so the JSON holds decoded objects rather than the raw
            // column strings, which is the form fromJson reads.
            return Json.encodeToString(SavedPlaceDto.serializer(), toSavedPlaceDto(savedPlace))
        }

        /**
         * Reads must follow writeToParcel field by field, because a mismatch shifts every later
         * value. The !! reads cover the fields that writeToParcel always writes non-null, and
         * updatedAt comes back as a Serializable Date.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedPlace> {
            override fun createFromParcel(parcel: Parcel) = SavedPlace(
                identifier = parcel.readString()!!,
                address = parcel.readString()!!,
                addressFull = parcel.readString()!!,
                addressLine1 = parcel.readString()!!,
                addressLine2 = parcel.readString()!!,
                city = parcel.readString(),
                customerCompany = parcel.readString(),
                customerContactsData = parcel.readString(),
                customerName = parcel.readString(),
                customerOrAddress = parcel.readString()!!,
                icon = parcel.readInt(),
                name = parcel.readString(),
                nameOrAddress = parcel.readString()!!,
                notes = parcel.readString(),
                placemarkData = parcel.readString()!!,
                serviceTime = parcel.readDouble(),
                tagsData = parcel.readString(),
                tintRawValue = parcel.readString()!!,
                earliestTime = parcel.readString(),
                latestTime = parcel.readString(),
                updatedAt = parcel.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<SavedPlace?> {
                return arrayOfNulls(size)
            }
        }
    }

    // No file descriptors are written, so no content flags are set.
    override fun describeContents(): Int {
        return 0
    }

    // This order is the wire format that CREATOR reads, so a new field must be added at the same
    // position in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(address)
        parcel.writeString(addressFull)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(customerCompany)
        parcel.writeString(customerContactsData)
        parcel.writeString(customerName)
        parcel.writeString(customerOrAddress)
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeString(nameOrAddress)
        parcel.writeString(notes)
        parcel.writeString(placemarkData)
        parcel.writeDouble(serviceTime)
        parcel.writeString(tagsData)
        parcel.writeString(tintRawValue)
        parcel.writeString(earliestTime)
        parcel.writeString(latestTime)
        parcel.writeSerializable(updatedAt)
    }
}
