/*
 * Turns one ArcGIS address candidate into a Placemark. Its coordinates are rounded to six
 * decimals, its kind comes from Attributes.getKind, and its address comes from
 * AddressArcGis.fromArcGis. The id is random, so calling this twice on the same candidate yields
 * two different ids.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import java.util.UUID

fun CandidatesResponse.toPlacemark(): Placemark {
    var lat: Double
    var long: Double
    try {
        // String.format uses the default locale, so a comma-decimal locale gives "48,123457" for
        // 48.1234567; swapping the comma gives 48.123457.
        lat = String.format("%.6f", location.y).replace(",", ".").toDouble()
        long = String.format("%.6f", location.x).replace(",", ".").toDouble()
    } catch (e: NumberFormatException) {
        // If the formatted text still fails to parse, the unrounded coordinates are used.
        lat = location.y
        long = location.x
    }
    // The long label is passed whole and also cut before its first comma; with no comma, the whole
    // label is kept.
    return Placemark(
        this.attributes.longLabel,
        null,
        "arcgis:${UUID.randomUUID()}",
        null,
        Attributes.getKind(this.attributes.addr_type, this.attributes.type).name.lowercase(),
        null,
        AddressArcGis.fromArcGis(this.attributes),
        Coordinate(lat, long),
        null,
        this.attributes.longLabel.substringBefore(","),
        false,
        null,
        null,
        false,
        Attributes.getKind(this.attributes.addr_type, this.attributes.type).name.lowercase()
    )
}
