/*
 * Point of a reverse-geocode reply; toPlacemark reads y as latitude and x as longitude.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

data class Location(
    val x: Double,
    val y: Double,
    val spatialReference: SpatialReference
)
