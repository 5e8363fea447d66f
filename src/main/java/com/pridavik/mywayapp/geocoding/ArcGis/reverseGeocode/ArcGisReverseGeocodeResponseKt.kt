/*
 * Converts a reverse-geocode reply into a Placemark, rounding the point to six decimals and taking
 * the label, kind and address from the reply's address fields.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.AddressArcGis
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.Attributes
import java.util.Locale
import java.util.UUID

fun ArcGisReverseGeocodeResponse.toPlacemark(): Placemark {
    val latitude = try {
        String.format("%.6f", this.location.y).toDouble()
    } catch (e: NumberFormatException) {
        this.location.y
    }

    val longitude = try {
        String.format("%.6f", this.location.x).toDouble()
    } catch (e: NumberFormatException) {
        this.location.x
    }
    val coordinate = Coordinate(latitude, longitude)

    // Each call builds a new random id, so repeated lookups of one spot get different ids; the
    // short name is longLabel up to its first comma.
    return Placemark(
        this.address.longLabel,
        null,
        "arcgis:${UUID.randomUUID()}",
        null,
        Attributes.getKind(
            this.address.addr_type,
            this.address.type
        ).name.lowercase(Locale.ROOT),
        null,
        AddressArcGis.fromArcGis(this.address),
        coordinate,
        null,
        this.address.longLabel.substringBefore(","),
        false,
        null,
        null,
        false,
        Attributes.getKind(
            this.address.addr_type,
            this.address.type
        ).name.lowercase(Locale.ROOT)
    )
}
