package com.pridavik.mywayapp.models.route.enums

/** The stored geocoding-provider setting; [value] is the string kept in Hawk. */
enum class GeocodingProviderType(val value: String) {
    HERE("here"),
    ARC_GIS("arcGis");

    companion object {
        /** An unknown value falls back to ArcGIS. */
        fun from(value: String): GeocodingProviderType = entries.find { it.value == value } ?: ARC_GIS
    }
}
