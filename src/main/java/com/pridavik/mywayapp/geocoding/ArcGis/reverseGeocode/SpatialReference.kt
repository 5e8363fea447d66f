/*
 * Holds the wkid and latestWkid integers that come with each response Location.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

data class SpatialReference(
    val wkid: Int,
    val latestWkid: Int
)
