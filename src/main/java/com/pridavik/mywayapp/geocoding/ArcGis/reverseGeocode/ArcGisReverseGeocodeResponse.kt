/*
 * Shapes the reverse-geocode reply as an address, reusing the candidate-search Attributes type,
 * plus a Location point.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.Attributes

data class ArcGisReverseGeocodeResponse(
    val address: Attributes,
    val location: Location
)
