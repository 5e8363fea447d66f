/*
 * Normalizes geocoder result-type strings into a closed set of kinds. The optional subtype
 * arguments are consulted only when the top-level type needs refinement.
 */
package com.pridavik.mywayapp.models.placemark.global.enums

enum class GeocodingItemKind {
    PLACE,
    STREET,
    HOUSE,
    CITY,
    POSTAL_CODE,
    DISTRICT,
    SUBDISTRICT,
    COUNTY,
    COUNTRY,
    STATE,
    OTHER;

    companion object {
        fun from(
            resultType: String?,
            localityType: String? = null,
            administrativeAreaType: String? = null,
            primaryCategory: String? = null
        ): GeocodingItemKind {
            // Matching is exact and case-sensitive, and a null or unknown resultType yields OTHER.
            // For example, locality with postalCode gives POSTAL_CODE, the same result as
            // postalCodePoint, and intersection collapses into STREET.
            return when (resultType) {
                "locality" -> when(localityType) {
                    "city" -> CITY
                    "district" -> DISTRICT
                    "subdistrict" -> SUBDISTRICT
                    "postalCode" -> POSTAL_CODE
                    else -> OTHER
                }
                "place" -> PLACE
                "houseNumber" -> HOUSE
                "street" -> STREET
                "intersection" -> STREET
                "administrativeArea" -> when(administrativeAreaType) {
                    "county" -> COUNTY
                    "country" -> COUNTRY
                    "state" -> STATE
                    else -> OTHER
                }
                "postalCodePoint" -> POSTAL_CODE
                else -> OTHER
            }
        }
    }
}
