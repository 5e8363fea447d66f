/*
 * Bounding box of a candidate, given by its minimum and maximum x and y.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

data class Extent(
    val xmin: Double,
    val ymin: Double,
    val xmax: Double,
    val ymax: Double
)
