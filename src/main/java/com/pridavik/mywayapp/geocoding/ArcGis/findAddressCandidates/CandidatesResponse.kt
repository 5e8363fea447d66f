/*
 * One candidate, holding its address, location, attributes, extent and match score.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

data class CandidatesResponse(
    val address: String,
    val location: Location,
    val attributes: Attributes,
    val extent: Extent,
    val score: Double
)
