package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

/** A candidate's point: x is longitude, y latitude. */
data class Location(
    val x: Double,
    val y: Double
)
