/*
 * Contract for turning a location string into a reverse-geocode Result.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode

import com.pridavik.mywayapp.utils.Result

interface ArcGisReverseRep {
    suspend fun getReverseGeocode(location: String): Result<ArcGisReverseGeocodeResponse>
}
