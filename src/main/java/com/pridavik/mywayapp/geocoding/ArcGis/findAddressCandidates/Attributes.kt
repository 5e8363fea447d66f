/*
 * Holds one geocoding candidate's attributes under their capitalized wire names, mostly nullable
 * text parts plus numeric scores and coordinates. Lowercase aliases expose four of them to Java
 * callers, and a companion function turns the address-type and type strings into a
 * GeocodingItemKind.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind

data class Attributes(
    val Loc_name: String,
    val Status: String,
    val Match_addr: String,
    val LongLabel: String,
    val ShortLabel: String,
    val Addr_type: String,
    val Type: String,
    val PlaceName: String,
    val Place_addr: String,
    val AddBldg: String?,
    val AddNum: String?,
    val AddNumFrom: String?,
    val AddNumTo: String?,
    val AddRange: String?,
    val Side: String?,
    val StPreDir: String?,
    val StPreType: String?,
    val StName: String?,
    val StType: String?,
    val StDir: String?,
    val BldgType: String?,
    val UnitType: String?,
    val UnitName: String?,
    val SubAddr: String?,
    val StAddr: String?,
    val District: String?,
    val City: String?,
    val MetroArea: String?,
    val Subregion: String?,
    val Region: String,
    val RegionAbbr: String?,
    val Territory: String?,
    val Zone: String?,
    val Postal: String?,
    val PostalExt: String?,
    val Country: String,
    val CountryCode: String,
    val CntryName: String,
    val LangCode: String,
    val Distance: Double,
    val Rank: Double,
    val X: Double,
    val Y: Double,
    val DisplayX: Double,
    val DisplayY: Double
) {
    /**
     * Without the JvmName, this alias and the LongLabel property would both compile to
     * getLongLabel() and clash on the JVM; the rename gives Java a distinct longLabel() method.
     * The same applies to the next three aliases.
     */
    val longLabel @JvmName("longLabel") get() = LongLabel
    val addr_type @JvmName("addr_type") get() = Addr_type
    val type @JvmName("type") get() = Type
    val rank @JvmName("rank") get() = Rank

    companion object {
        /**
         * Matching is exact and case-sensitive, so "poi" gives OTHER. Type is read only when
         * addrType is "Locality": ("Locality", "City") gives CITY, while ("Locality", null) gives
         * OTHER.
         */
        fun getKind(addrType: String, type: String?): GeocodingItemKind {
            return when (addrType) {
                "POI" -> GeocodingItemKind.PLACE
                "PointAddress" -> GeocodingItemKind.HOUSE
                "StreetAddress" -> GeocodingItemKind.HOUSE
                "StreetName" -> GeocodingItemKind.STREET
                "Locality" -> when (type) {
                    "Country" -> GeocodingItemKind.COUNTRY
                    "City" -> GeocodingItemKind.CITY
                    "County" -> GeocodingItemKind.COUNTY
                    "State or Province" -> GeocodingItemKind.STATE
                    else -> GeocodingItemKind.OTHER
                }
                else -> GeocodingItemKind.OTHER
            }
        }

    }
}
