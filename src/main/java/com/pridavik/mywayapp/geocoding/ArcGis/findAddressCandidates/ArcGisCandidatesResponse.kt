/*
 * Data shapes for an ArcGIS address-candidates reply, with the spatial reference and the candidate
 * list.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.SpatialReference

data class ArcGisCandidatesResponse(
    val spatialReference: SpatialReference,
    val candidates: List<CandidatesResponse>
)
