/*
 * Defines the Placemark address entity, which Room stores, Android parcels and kotlinx serializes
 * to JSON, plus extensions that turn a placemark into route steps. Start, end and job steps each
 * get a fresh random UUID id, so converting the same placemark twice gives distinct steps. Display
 * text comes from formattedAddress, and stopName and countryName split it at the first comma. The
 * with* helpers return modified copies, and newEmpty builds a blank placemark.
 */
package com.pridavik.mywayapp.db.entities

import android.location.Location
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.CoordinateSerializer
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.castStringToKind
import java.util.UUID
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

fun Placemark.toStartStep() = Step(
    id = UUID.randomUUID().toString(),
    task = StartTask(placemark = this, kind = StepTaskKind.Start)
)

fun Placemark.toEndStep() = Step(
    id = UUID.randomUUID().toString(),
    task = EndTask(placemark = this, kind = StepTaskKind.End)
)

fun Placemark.toJobStep(
    route: Route,
    contactData: ContactData? = null
): Step {
    // A single Mobile contact is built only when a number is present; otherwise personContacts
    // stays null, while personName may still be set.
    val contacts = contactData?.number?.let { listOf(PersonContacts(ContactServiceType.Mobile, it)) }
    return Step(
        id = UUID.randomUUID().toString(),
        task = JobTask(
            tint = Tint.Blue,
            placemark = this,
            serviceTime = HawkManager.getServiceTime(),
            trackingId = if (HawkManager.trackingIdEnable) {
                // First free "_N" id, starting after the current job count
                var index = route.jobs.size + 1
                // Every job in the route must carry a JobTask, or this cast throws. Example: three
                // jobs holding _1, _4 and _5 start the search at _4, skip _4 and _5, and yield _6.
                val usedIds = route.jobs.mapNotNull { (it.task as JobTask).trackingId }.toSet()
                while (usedIds.contains("_$index")) index++
                "_$index"
            } else {
                null
            },
            personContacts = contacts,
            personName = contactData?.name
        )
    )
}

/**
 * giveId is a body property that parcels and JSON skip, so every copy, parcel read or JSON decode
 * sets it again from id, and a null id falls back to an empty string.
 */
@Entity(tableName = "address_table")
@Parcelize
@Serializable
data class Placemark(
    val title: String?,
    val uniqueKey: Int?,
    val id: String?,
    val language: String?,
    val resultType: String?,
    val localityType: String?,
    val address: Address?,
    @SerialName("coordinate")
    @Serializable(with = CoordinateSerializer::class)
    val position: Coordinate,
    val distance: Int?,
    val name: String?,
    val isSelected: Boolean = false,
    val timeZone: TimeZone?,
    val apartment: Apartment?,
    val isCustom: Boolean,
    val kind: String?,
    val contactId: String? = null,
) : Parcelable {

    // Room key of the address history (AddressDao: giveId = the placemark id).
    @IgnoredOnParcel @Transient @PrimaryKey @ColumnInfo(name = "giveId")
    var giveId: String = id ?: ""

    val hasApartment: Boolean
        get() = apartment != null
    val latLng: LatLng
        get() = LatLng(position.lat, position.lng)

    fun formattedAddress(addressFormatterStyle: AddressFormatter.Style = AddressFormatter.Style.SHORT): String {

        val placemark =
            AddressFormatter.Placemark(
                name = name.toString(),
                kind = kind.castStringToKind(),
                address = address,
                apartment = apartment?.name,
                isCustom = isCustom,
            )


        // Each call builds a new formatter and sets its style before string() runs. Only the part
        // of the title after its first comma is passed: "Cafe, 1 Main St" gives " 1 Main St". A
        // title without a comma is passed whole, and a null title passes null.
        return AddressFormatter()
            .also { it.style = addressFormatterStyle }
            .string(placemark, title?.substringAfter(","))
    }

    /**
     * Text before the first comma of the formatted address: "12 Oak Rd, Leeds" gives "12 Oak Rd".
     * With no comma the whole string is returned.
     */
    fun stopName(style: AddressFormatter.Style = AddressFormatter.Style.SHORT) =
        formattedAddress(style).substringBefore(',')

    /**
     * Trimmed text after the first comma, "Leeds" in the same example. With no comma the whole
     * string comes back, the same as stopName.
     */
    fun countryName(style: AddressFormatter.Style = AddressFormatter.Style.SHORT) =
        formattedAddress(style).substringAfter(',').trim()

    /**
     * Each with* returns a new instance and leaves the receiver unchanged, since every constructor
     * property is val.
     */
    fun withCustom(isCustom: Boolean) = copy(isCustom = isCustom)

    fun withKind(kind: String) = copy(kind = kind)

    fun withName(name: String?) = copy(name = name)

    fun withPosition(position: Coordinate) = copy(position = position)

    fun withSelected(isSelected: Boolean) = copy(isSelected = isSelected)

    fun withApartment(apartment: Apartment?) = copy(apartment = apartment)

    companion object {
        // Without a location the position falls back to 0.0, 0.0. uniqueKey, address, distance,
        // timeZone and apartment are null and the text fields are blank.
        fun newEmpty(location: Location? = null) = Placemark(
            title = "",
            uniqueKey = null,
            id = "",
            language = "",
            resultType = "",
            localityType = "",
            address = null,
            position = Coordinate(
                lat = location?.latitude ?: 0.0,
                lng = location?.longitude ?: 0.0
            ),
            distance = null,
            name = "",
            isSelected = false,
            isCustom = false,
            timeZone = null,
            apartment = null,
            kind = "",
        )
    }
}
